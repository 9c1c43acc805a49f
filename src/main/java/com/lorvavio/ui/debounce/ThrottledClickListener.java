/*
 * Wraps a click listener so clicks arriving within intervalMillis of the last accepted click are
 * dropped and reported to an optional ThrottleCallback.
 */
package com.lorvavio.ui.debounce;

import android.view.View;

public class ThrottledClickListener implements View.OnClickListener {

	private View.OnClickListener delegate;
	private long lastClickTime = 0;
	private ThrottleCallback throttleCallback;
	private long intervalMillis = 1000L;// Default interval is 1 second

	public ThrottledClickListener(View.OnClickListener clickListener) {
		delegate = clickListener;
	}

	public ThrottledClickListener(View.OnClickListener clickListener,
			long intervalMillis, ThrottleCallback throttleCallback) {
		delegate = clickListener;
		this.throttleCallback = throttleCallback;
		this.intervalMillis = intervalMillis;
	}

	@Override
	public void onClick(View v) {
		long clickTime = System.currentTimeMillis();
		if (clickTime - lastClickTime >= intervalMillis) {
			delegate.onClick(v);
			// The timer restarts after the delegate returns and only on accepted clicks; with 1000
			// ms and a fast delegate, clicks at 5000, 5600 and 6100 run the first and third.
			lastClickTime = System.currentTimeMillis();

		} else {
			if (throttleCallback != null) {
				throttleCallback.onThrottled();
			}
		}
	}

	interface ThrottleCallback {
		void onThrottled();

	}
}
