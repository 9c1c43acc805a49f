/*
 * Handles JPush broadcasts and boot completion. Received messages and notifications are tracked as
 * shown. For type 10, while the app is in front, the push also becomes a custom notification whose
 * image is downloaded on a background task. Opened notifications are routed by their type to the
 * in-app browser, to Welcome, or to EventBus events for the running app. onReceive sets the
 * context and appRunning fields on every broadcast, and isAppRunning and showNotification read
 * them, so both helpers rely on onReceive having run first.
 */
package com.seltatro.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.lorvavio.bean.common.BuriedPointBean;
import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.web.CddBrowser;
import com.lorvavio.cdd.ui.welcome.Welcome;
import com.lorvavio.common.webapi.bean.CDDPushContent;
import com.lorvavio.event.CodeHolder;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.api.ApiCallback;
import com.lorvavio.util.LogUtil;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class CarBroadcastReceiver extends BroadcastReceiver implements
		ApiCallback {

	/**
	 * Assigned at the start of every onReceive; isAppRunning and the notification code read it, so
	 * it must be set before they run.
	 */
	private Context context;
	/**
	 * Snapshot of isAppRunning taken once per broadcast and passed as the isRunning extra. The
	 * switch below calls isAppRunning again rather than reading this field.
	 */
	private boolean appRunning;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Bundle bundle = intent.getExtras();
		this.context = context;
		appRunning = isAppRunning();
		// 开机时重新读取调试开关
		if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			DebugConfig.configure(context, true);
		}

		// Received custom messages and received notifications take the same path: track the show,
		// then maybe build a notification.
		if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			handlePushMessage(context, bundle, appRunning);
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(action)) {
			handlePushMessage(context, bundle, appRunning);
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {
			// The extras hold a JSON object parsed into CDDPushContent. A parse failure, a null
			// bundle or a null type all fall to the catch below, which opens Welcome.
			String extras = bundle.getString("cn.jpush.android.EXTRA");

			LogUtil.debug("onReceiver", extras);
			Intent i = null;
			try {
				CDDPushContent content = new Gson().fromJson(extras,
						CDDPushContent.class);

				LogUtil.debug("Receiver-type", content.getType());
				// Java matches case labels by value, so the default placed mid-switch still runs
				// only for types with no label; for example "11" opens Welcome. Types that return
				// skip both the activity start and the click tracking.
				switch (content.getType()) {
				case "1":

					LogUtil.debug("Receiver", content.getUrl());
					i = new Intent(context, CddBrowser.class);
					i.putExtra("defaultUrl", content.getUrl());
					i.putExtra("isRunning", appRunning);
					i.putExtra("isShareWx", "true");
					i.putExtra("title", "车点点活动");
					break;
				// Type 2 leaves i null, so i.addFlags below throws and the catch opens Welcome
				// instead.
				case "2":
					break;
				case "3":

					LogUtil.debug("Receiver", content.getUrl());
					i = new Intent(context, CddBrowser.class);
					i.putExtra("defaultUrl", content.getUrl());
					i.putExtra("isRunning", appRunning);
					i.putExtra("title", "车点点");
					break;
				case "4":
					i = new Intent(context, CddBrowser.class);
					i.putExtra("defaultUrl", content.getUrl());
					i.putExtra("isRunning", appRunning);
					i.putExtra("title", "车点点活动");
					break;
				case "5":
					// Types 5 and 7 bring up Welcome only when the app is not in front; otherwise
					// the tap starts nothing.
					if (!isAppRunning()) {
						i = new Intent(context, Welcome.class);

					} else {
						return;
					}
					break;
				case "6":
					return;
				default:
					i = new Intent(context, Welcome.class);
					break;
				case "7":
					if (!isAppRunning()) {
						i = new Intent(context, Welcome.class);
					} else {
						return;
					}

					break;
				case "8":
					return;

				case "9":
					// When the app is in front, two EventBus events are posted instead of starting
					// an activity; otherwise Welcome starts with name1 set.
					if (isAppRunning()) {
						EventBus.getDefault().post(new TaggedMessage(800002, 2));
						EventBus.getDefault().post(new CodeHolder(1));
						return;
					} else {
						i = new Intent(context, Welcome.class);
						i.putExtra("name1", "57");
					}

					break;
				case "10":
					// Types 10 and 666 behave alike: the url goes to the running app over
					// EventBus, or to Welcome as name1 when the app is not in front.
					if (isAppRunning()) {
						EventBus.getDefault()
								.post(new TaggedMessage(180001, 1, content.getUrl()));
						return;
					} else {
						i = new Intent(context, Welcome.class);
						i.putExtra("name1", content.getUrl());
					}
					break;

				case "666":
					if (isAppRunning()) {
						EventBus.getDefault()
								.post(new TaggedMessage(180001, 1, content.getUrl()));
						return;
					} else {
						i = new Intent(context, Welcome.class);
						i.putExtra("name1", content.getUrl());
					}
					break;
				}
				// NEW_TASK is needed because the activity is started from a receiver's context,
				// which has no task of its own.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
				trackEvent(content.getUrl(), "onClick");
			} catch (Exception e) {
				// Fallback: any failure above opens Welcome, and if even that fails the error is
				// swallowed.
				try {
					i = new Intent(context, Welcome.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				} catch (Exception e1) {

				}
			}
		}
	}

	/**
	 * Scans up to 100 running tasks and returns true when any task's top activity is in the
	 * com.seltatro.app package. It reads the context field, so onReceive must set it first.
	 */
	private boolean isAppRunning() {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningTaskInfo> list = am.getRunningTasks(100);
		for (RunningTaskInfo info : list) {
			// info.topActivity.getPackageName()根据包名参数判断是否在前台显示
			// 若在则有相应的包名
			if (info.topActivity.getPackageName().equals("com.seltatro.app")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tracks onShow for every push. Only for type 10, and only while the app was in front, does it
	 * fetch the image named by the content field and post a notification. Any failure, such as
	 * null extras, is printed and ignored.
	 */
	private void handlePushMessage(Context context, Bundle bundle,
			boolean appRunning) {
		try {
			String extras = bundle.getString("cn.jpush.android.EXTRA");

			CDDPushContent pushContent = new Gson().fromJson(extras,
					CDDPushContent.class);
			trackEvent(pushContent.getUrl(), "onShow");

			if (appRunning) {
				pushContent.getType().equals("5");
				if (pushContent.getType().equals("10")) {
					String message = bundle
							.getString("cn.jpush.android.MESSAGE");
					loadImageAndNotify(context, pushContent.getUrl(),
							pushContent.getContent(), message);

				}
			}

		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}

	}

	private void showNotification(Context context, String url, Bitmap bitmap,
			String message) {
		try {

			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);

			Intent notificationIntent;
			if (StringUtils.isEmpty(url)) {
				notificationIntent = new Intent(context, Welcome.class);
				notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			} else {
				notificationIntent = new Intent(context, CddBrowser.class);
				notificationIntent.putExtra("defaultUrl", url);
				notificationIntent.putExtra("isRunning", appRunning);
			}

			PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, 0);
			Notification notification = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.ic_launcher).setContentTitle("车点点")
					.setContentText(message).setAutoCancel(true).build();
			// bigContentView exists from Jelly Bean on, so older devices get only the plain text
			// notification.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				notification.bigContentView = new RemoteViews(context
						.getPackageName(), R.layout.notification_big);
				notification.bigContentView.setImageViewBitmap(
						com.seltatro.app.R.id.img, bitmap);
			}

			notification.contentIntent = pendingIntent;
			// A fixed id means each new notification replaces the previous one rather than
			// stacking.
			notificationManager.notify(3118114, notification);
		} catch (Exception e) {
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * url is the link opened on tap and imageUrl is the picture to fetch.
	 */
	private void loadImageAndNotify(final Context context, final String url,
			String imageUrl, final String message) {
		// The download runs in doInBackground, off the main thread; onPostExecute then posts the
		// notification back on the main thread.
		AsyncTask<String, String, Bitmap> task = new AsyncTask<String, String, Bitmap>() {

			@Override
			protected Bitmap doInBackground(String... args) {
				Bitmap bitmap = downloadBitmap(args);

				return bitmap;

			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				super.onPostExecute(bitmap);
				onBitmapLoaded(bitmap);
			}

			// Connects with a 6000 ms timeout and decodes the body only for HTTP 200; any other
			// status, or an exception, yields null.
			protected Bitmap downloadBitmap(String... args) {
				try {
					URL url = new URL(args[0]);
					HttpURLConnection connection = (HttpURLConnection) url
							.openConnection();
					connection.setConnectTimeout(6 * 1000);
					connection.setDoInput(true);
					connection.setUseCaches(false);
					connection.connect();
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						return BitmapFactory.decodeStream(connection
								.getInputStream());
					}
				} catch (Exception e) {
					com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
				}
				return null;
			}

			protected void onBitmapLoaded(Bitmap bitmap) {
				// No image means no notification at all, so a failed download drops the push
				// without any notice.
				if (bitmap != null) {
					showNotification(context, url, bitmap, message);
				}
			}
		};
		task.execute(imageUrl);
	}

	/**
	 * Builds a type-3 "push" record with the link in logStr2 and the event name (onShow or
	 * onClick) in logStr3. It posts the record as JSON, with this receiver as the callback and 10
	 * as the API id.
	 */
	public void trackEvent(String url, String message) {
		BuriedPointBean buriedPointBean = new BuriedPointBean();
		buriedPointBean.setType(3);
		buriedPointBean.setLogId("push");
		buriedPointBean.setLogStr1("jiguang");
		buriedPointBean.setLogStr2(url);
		buriedPointBean.setLogStr3(message);
		Gson gson = new Gson();
		String param = gson.toJson(buriedPointBean);
		String url1 = "https://api.carapp.example/api/user/@setBuriedPointData";
		App.getApiClient().postJson(this, url1, 10, null, param);
	}

	/**
	 * The tracking response is ignored, because this callback does nothing.
	 */
	@Override
	public void onResult2(int apiId, Object... args) {

	}

}
