/*
 * Sets logcat logging from the app's debug meta-data flag and always turns file logging off,
 * whatever force is.
 */
package com.seltatro.service;

import android.content.Context;

import com.lorvavio.util.AppMetaData;
import com.lorvavio.util.LogUtil;

class DebugConfig {

	public static void configure(Context context, boolean force) {

		LogUtil.logcatEnabled = AppMetaData.getMetaDataBoolean(context,
				"com.lorvavio.debug");

		LogUtil.fileLogEnabled = false; // 关闭写入文件
	}

}
