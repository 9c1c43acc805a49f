/** Stand-in for Umeng's share content (Umeng share is not served here). */
package com.umeng.socialize;

import com.umeng.socialize.media.BaseMediaObject;

public class ShareContent {
    public BaseMediaObject mMedia;
}
