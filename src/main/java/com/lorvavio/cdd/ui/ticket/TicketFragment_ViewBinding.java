/*
 * Connects TicketFragment's @BindView fields to their views. ButterKnife.bind creates an instance:
 * the constructor looks up each required view by id with its type, and unbind later sets those
 * fields to null.
 */
package com.lorvavio.cdd.ui.ticket;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;

public class TicketFragment_ViewBinding implements Unbinder {
	private TicketFragment target;

	@UiThread
	public TicketFragment_ViewBinding(TicketFragment target, View source) {
		this.target = target;

		target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
		target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
		target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		TicketFragment target = this.target;
		// A second unbind throws, because the first one has already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAbPullListView = null;
		target.banner = null;
		target.empty_error_view = null;
		target.cdd_run = null;
	}
}
