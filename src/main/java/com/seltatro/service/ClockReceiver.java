/*
 * Broadcast receiver that takes no action on receipt, so every broadcast delivered to it is
 * ignored.
 */
package com.seltatro.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class ClockReceiver extends BroadcastReceiver {

	private static final int NOTIFICATION_ID = 118114;
	private boolean active;
	private Context context;
	Intent i = null;

	/**
	 * 检测APK是否正在运行
	 */
	private boolean isAppRunning() {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Checks up to 100 running tasks and returns true if any top activity is in the
		// com.seltatro.app package; it reads the context field.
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

	@Override
	public void onReceive(Context context, Intent intent) {

	}

}
