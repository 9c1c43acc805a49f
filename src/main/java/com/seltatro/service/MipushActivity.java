/*
 * Handles a Umeng push intent passed to onMessage by parsing its JSON body. For type 10 it either
 * posts the link over EventBus or starts Welcome with it. Every other or unreadable message falls
 * to openWelcomeOrFinish. All paths end by finishing this activity.
 */
package com.seltatro.service;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;
import com.lorvavio.bean.common.UmengPushBean;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.welcome.Welcome;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class MipushActivity extends UmengNotifyClickActivity {

	private static String TAG = MipushActivity.class.getName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An empty layout keeps the activity blank while it routes the message.
		setContentView(R.layout.empty);
	}

	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		String body = intent.getStringExtra("body");

		if (StringUtils.isEmpty(body)) {
			openWelcomeOrFinish();
			return;
		}

		UmengPushBean pushBean = new Gson().fromJson(body, UmengPushBean.class);
		// A missing extra or type cannot be routed, so it gets the same handling as an empty body.
		if (pushBean.getExtra() == null || pushBean.getExtra().getType() == null) {
			openWelcomeOrFinish();
			return;
		}

		String type = pushBean.getExtra().getType();
		switch (type) {
		case "10":

			// If the Main component resolves, the url goes to it as an EventBus event; otherwise
			// Welcome receives the url as name1.
			if (isMainAppInstalled()) {
				EventBus.getDefault().post(
						new TaggedMessage(180001, 1, pushBean.getExtra()
								.getUrl()));
				finish();
				return;
			}
			Intent i = new Intent(this, Welcome.class);
			i.putExtra("name1", pushBean.getExtra().getUrl());
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
			break;

		default:
			openWelcomeOrFinish();
			break;
		}
	}

	private void openWelcomeOrFinish() {
		// Starts Welcome only when Main does not resolve; either way the activity finishes.
		if (!isMainAppInstalled()) {
			Intent i = new Intent(this, Welcome.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
		} else {
			finish();
		}
	}

	private boolean isMainAppInstalled() {
		Intent main = new Intent();
		// Returns true only when PackageManager resolves this exact package and class pair.
		main.setClassName("com.lorvavio.cdd.ui.main", "Main");
		PackageManager pm = getPackageManager();
		ResolveInfo ri = pm.resolveActivity(main, 0);

		if (ri == null) {
			return false;
		}
		return true;
	}

}
