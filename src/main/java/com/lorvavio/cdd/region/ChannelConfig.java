/*
 * Channel-specific AppConfig in which each override returns one compile-time string constant. The
 * constants cover the encryption key and IV, the signing key and IV, a reverse-crypt key, and app
 * credentials for QQ, an auth service, WeChat and Weibo. App.initApp installs an instance as the
 * app config, so changing any value here needs a rebuild.
 */
package com.lorvavio.cdd.region;

import com.lorvavio.constants.AppConfig;

public class ChannelConfig extends AppConfig {

	/**
	 * The crypt pair is returned by getCryptKey and getCryptIv. The sign pair below has its own
	 * getters, so the two pairs can differ.
	 */
	private static final String CRYPT_KEY = "YOUR_CRYPT_KEY";
	private static final String CRYPT_IV = "YOUR_CRYPT_IV";

	private static final String SIGN_KEY = "YOUR_SIGN_KEY";
	private static final String SIGN_IV = "YOUR_SIGN_IV";

	private static final String REVERSE_CRYPT_KEY = "YOUR_REVERSE_CRYPT_KEY";

	/**
	 * Social and auth credentials come in id/key or id/secret pairs, and each part has its own
	 * getter.
	 */
	private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	private static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

	private static final String AUTH_APP_ID = "YOUR_AUTH_APP_ID";
	private static final String AUTH_APP_KEY = "YOUR_AUTH_APP_KEY";

	private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
	private static final String WECHAT_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

	private static final String WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY";
	private static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";

	@Override
	public String getCryptKey() {
		return CRYPT_KEY;
	}

	@Override
	public String getCryptIv() {
		return CRYPT_IV;
	}

	@Override
	public String getSignKey() {
		return SIGN_KEY;
	}

	@Override
	public String getSignIv() {
		return SIGN_IV;
	}

	@Override
	public String getReverseCryptKey() {
		return REVERSE_CRYPT_KEY;
	}

	@Override
	public String getQqAppId() {
		return QQ_APP_ID;
	}

	@Override
	public String getQqAppKey() {
		return QQ_APP_KEY;
	}

	@Override
	public String getAuthAppId() {
		return AUTH_APP_ID;
	}

	@Override
	public String getAuthAppKey() {
		return AUTH_APP_KEY;
	}

	@Override
	public String getWeChatAppId() {
		return WECHAT_APP_ID;
	}

	@Override
	public String getWeChatAppSecret() {
		return WECHAT_APP_SECRET;
	}

	@Override
	public String getWeiboAppKey() {
		return WEIBO_APP_KEY;
	}

	@Override
	public String getWeiboAppSecret() {
		return WEIBO_APP_SECRET;
	}
}
