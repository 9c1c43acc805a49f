/*
 * Application class for this channel. After the base class setup, it starts third-party SDKs in a
 * fixed order. It reports its app type as UrlType.CDD, reads the user token from the user
 * key-value store, and installs ChannelConfig as the app config.
 */
package com.lorvavio.cdd.app;

import cn.com.chinatelecom.account.sdk.CtAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.exoplayer2.util.Util;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.lorvavio.app.AppBase;
import com.lorvavio.cdd.region.ChannelConfig;
import com.lorvavio.cdd.router.module.MyService;
import com.lorvavio.constants.UrlType;
import com.lorvavio.task.ThreadUtil;
import com.lorvavio.util.LogUtil;

public class App extends AppBase {
	private String userAgent;

	/**
	 * Returns the shared base instance cast to App, and throws ClassCastException if AppBase holds
	 * a different subclass.
	 */
	public static synchronized App getApp() {
		return (App) AppBase.getInstance();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initSdks();
	}

	/**
	 * 获取App类型
	 */
	@Override
	public UrlType getAppType() {
		return UrlType.CDD;
	}
	/**
	 * 获取token
	 */
	@Override
	public String getUserToken() {
		// A missing token yields an empty string, not null.
		return userKv.decodeString("token","");
	}
	@Override
	protected void initApp() {
		config = new ChannelConfig();
	}

	private void initSdks() {
		Fresco.initialize(this);
		initJPush();
		initExoPlayer();
		// ARouter has to be initialised before the navigation lookup below. initEaseUI is called
		// only when a MyService implementation is found.
		ARouter.init(this);
		MyService scantPrint = ARouter.getInstance().navigation(MyService.class);
		if (null != scantPrint)
			scantPrint.initEaseUI();

		CtAuth.getInstance().init(this,"YOUR_CTAUTH_APP_ID", "YOUR_CTAUTH_APP_SECRET", true);

		// 京东初始化
		KeplerApiManager.asyncInitSdk(this, "YOUR_KEPLER_APP_KEY", "YOUR_KEPLER_APP_SECRET", new AsyncInitListener() {
			@Override
			public void onSuccess() {
				LogUtil.error("Kepler", "Kepler asyncInitSdk onSuccess ");
			}

			@Override
			public void onFailure() {
				LogUtil.error("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");
			}
		});
	}

	// ExoPlayer
	private void initExoPlayer() {
		userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
	}
	// 极光推送初始化，延迟3秒执行
	private void initJPush() {
		// Deferred by 3000 ms through ThreadUtil. The last call tells JPush to keep at most 5
		// recent notifications.
		ThreadUtil.postDelayed("", new Runnable() {
			@Override
			public void run() {
				JPushInterface.setDebugMode(debugMode);
				JPushInterface.init(App.this);
				JPushInterface.setLatestNotificationNumber(App.this, 5);
			}
		}, 3000L);

	}

}
