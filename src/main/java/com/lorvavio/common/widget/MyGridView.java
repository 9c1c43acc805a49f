/*
 * A GridView whose measured height grows to fit all of its rows, reading an optional type string
 * from the MyGridView styleable when inflated from XML.
 */
package com.lorvavio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.GridView;

import com.lorvavio.common.R;

public class MyGridView extends GridView {

	private String type="";
	private Handler handler = new Handler();
	private static final long clickIntervalMillis = 1000;

	public MyGridView(final Context context) {
		super(context);
	}

	public MyGridView(final Context context, final AttributeSet attrSet) {
		super(context, attrSet);
		TypedArray a = context.obtainStyledAttributes(attrSet,
				R.styleable.MyGridView);
		type = a.getString(R.styleable.MyGridView_type);
	}

	public MyGridView(final Context context, final AttributeSet attrSet,
                      final int defStyle) {
		super(context, attrSet, defStyle);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec,
							 final int heightMeasureSpec) {

		// 高度不受限，使GridView完整展开
		final int expandSpec = MeasureSpec
		.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// The size is shifted right by two because MeasureSpec keeps the mode in the top two bits;
		// AT_MOST with this limit lets the grid report the full height its rows need.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
