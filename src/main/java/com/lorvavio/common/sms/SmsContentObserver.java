package com.lorvavio.common.sms;

import android.app.Activity;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.lorvavio.common.bean.SmsContent;
import com.lorvavio.common.bean.SmsInfo;
import com.lorvavio.util.LogUtil;

import java.util.List;

public class SmsContentObserver extends ContentObserver {
	
	private static final String TAG = "a";

	private final Activity activity;
	private final String keywords;
	private List<SmsInfo> smsList;
	private final Handler handler;

	public SmsContentObserver(Handler handler, Activity activity,String keywords) {
		super(handler);
		
		this.activity = activity;
		this.keywords = keywords;
		this.handler = handler;
	}

	@Override
	public void onChange(boolean selfChange) {
		boolean isReceive = false;
		try {
			//读取收件箱中的短信
			Uri uri = Uri.parse("content://sms/inbox");
			SmsContent content = new SmsContent(activity, uri);
			smsList = content.getSmsInfo();
 		    // keywords is a comma-separated list, and an empty string skips matching entirely.
 		    if (keywords.length() > 0) {
 		    	if (smsList.size() > 0) {
	 				String[] words = keywords.split(",");
	 				for (int i = 0; i < words.length; i++) {
						// Only the first entry returned by getSmsInfo is checked. It matches if
						// its sender equals a keyword, or its body starts or ends with one.
						if (smsList.get(0).getPhoneNumber().equals(words[i])) {
							isReceive = true;
							break;
						} else if (smsList.get(0).getSmsbody().startsWith(words[i])) {
							isReceive = true;
							break;
						} else if (smsList.get(0).getSmsbody().endsWith(words[i])) {
							isReceive = true;
							break;
						}
					}
	 				LogUtil.debug(TAG, "isReceive:" + isReceive);
	 				if (isReceive) {
	 					// The body is sent as the message obj to the same handler this observer
	 					// was registered with.
	 					handler.obtainMessage(900004, smsList.get(0).getSmsbody()).sendToTarget();
	 				}
	 				LogUtil.debug(TAG, "body:" + smsList.get(0).getSmsbody());
 		    	}
 		    }
		} catch (Exception e) {
			// Any failure, including reading the inbox, is logged here so that super.onChange
			// below is still reached.
			LogUtil.error(TAG, e.getMessage());
		}
		super.onChange(selfChange);
	}

}
