/*
 * Wires a StoreComment screen's views. It finds each required view by id, stores it in the
 * target's fields, and attaches debounced click listeners that pass taps on the send button and on
 * three picture views to the target's handler methods. unbind nulls the fields and removes the
 * listeners in one pass, after which this binding cannot be used again.
 */
package com.lorvavio.cdd.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.cdd.widget.LineBreakLayout;
import com.lorvavio.cdd.widget.TitleBar;

public class StoreComment_ViewBinding implements Unbinder {
	private StoreComment target;

	/**
	 * Kept apart from the target's fields so that unbind can still reach these views and remove
	 * their listeners after those fields are nulled.
	 */
	private View btnSendView;
	private View pic1View;
	private View pic2View;
	private View pic3View;

	@UiThread
	public StoreComment_ViewBinding(StoreComment target) {
		// Binds against the decor view, so the layout must already be set on the window.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StoreComment_ViewBinding(final StoreComment target, View source) {
		this.target = target;

		target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
		target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
		target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
		target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
		View view;
		// findRequiredView throws if the id is absent from the layout; the message names both the
		// field and its click handler.
		view = Utils.findRequiredView(source, R.id.btn_send, "field 'btn_send' and method 'btn_sendClicked'");
		// castView checks that the found view is a Button before assigning it.
		target.btn_send = Utils.castView(view, R.id.btn_send, "field 'btn_send'", Button.class);
		btnSendView = view;
		// DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
		// pending, so a quick double tap calls btn_sendClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btn_sendClicked();
			}
		});
		target.breakLayout = Utils.findRequiredViewAsType(source, R.id.breakLayout, "field 'breakLayout'",
				LineBreakLayout.class);
		// Each picture follows the send button's pattern: a required lookup, a cast, a saved
		// reference and its own listener calling its own handler.
		view = Utils.findRequiredView(source, R.id.pic_1, "field 'pic_1' and method 'pic_1Clicked'");
		target.pic_1 = Utils.castView(view, R.id.pic_1, "field 'pic_1'", SimpleDraweeView.class);
		pic1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.pic_1Clicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.pic_2, "field 'pic_2' and method 'pic_2Clicked'");
		target.pic_2 = Utils.castView(view, R.id.pic_2, "field 'pic_2'", SimpleDraweeView.class);
		pic2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.pic_2Clicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.pic_3, "field 'pic_3' and method 'pic_3Clicked'");
		target.pic_3 = Utils.castView(view, R.id.pic_3, "field 'pic_3'", SimpleDraweeView.class);
		pic3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.pic_3Clicked();
			}
		});
		// tip has no click handler, so it is only looked up and cast.
		target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		StoreComment target = this.target;
		// Stops a second unbind, because target is set to null just below.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.title_bar = null;
		target.ratingBar = null;
		target.tv_score = null;
		target.et_comment = null;
		target.btn_send = null;
		target.breakLayout = null;
		target.pic_1 = null;
		target.pic_2 = null;
		target.pic_3 = null;
		target.tip = null;

		// Listeners are removed through the saved view references after the target's fields are
		// nulled. The views then no longer hold the anonymous listeners, which keep a reference to
		// the target.
		btnSendView.setOnClickListener(null);
		btnSendView = null;
		pic1View.setOnClickListener(null);
		pic1View = null;
		pic2View.setOnClickListener(null);
		pic2View = null;
		pic3View.setOnClickListener(null);
		pic3View = null;
	}
}
