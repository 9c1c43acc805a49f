/** Stand-in for the Umeng share platform list (Umeng share is not served here). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SMS, SINA
}
