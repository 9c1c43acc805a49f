/*
 * Draws a vertical index of 28 labels, * and # then A to Z, evenly spaced over the view's height,
 * and maps touches to one of them. While a finger is down the label under it is highlighted,
 * passed to OnTouchingLetterChangedListener and shown in the optional TextView from setTextView;
 * lifting the finger clears the highlight and hides that TextView.
 */
package com.lorvavio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorvavio.common.R;

public class SideBar extends View {
	private static final String TAG = "SideBar";
	// 触摸事件
	private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
	// 索引字符
	private static final String[] b = { "*","#","A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	/**
	 * Index into b of the highlighted label; -1 means none, so the first touch always counts as a
	 * change.
	 */
	private int choose = -1;// 选中
	private final Paint paint = new Paint();
	private Context context=null;
	private TextView mTextDialog;

	/**
	 * 为SideBar设置显示字母的TextView
	 * @param mTextDialog
	 */
	public void setTextView(TextView mTextDialog) {
		this.mTextDialog = mTextDialog;
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
	}

	public SideBar(Context context) {
		super(context);
		this.context=context;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		int height = getHeight();// 获取对应高度
		int width = getWidth(); // 获取对应宽度
		// Integer division: a 560 px tall view gives 20 px per label, and any remainder stays
		// blank at the bottom.
		int singleHeight = height / b.length;// 获取每一个字母的高度
		
        int densityDpi  = com.lorvavio.common.util.DisplayUtil.getDensityDpi(this.context);
        int temp=24;
        // Text size is in pixels: 24 on screens above 480 dpi, 12 otherwise.
        if(densityDpi<=480){
        temp=12;
        }
		for (int i = 0; i < b.length; i++) {
			// Style is set again on every pass because the reset at the end of the loop clears it.
			paint.setColor(Color.rgb(33, 65, 98));
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setAntiAlias(true);
			paint.setTextSize(temp);
			// 选中的状态
			if (i == choose) {
				paint.setColor(Color.parseColor("#3399ff"));
				paint.setFakeBoldText(true);
			}
			// x坐标等于中间-字符串宽度的一半.
			float xPos = width / 2 - paint.measureText(b[i]) / 2;
			// y is the text baseline at the bottom of slot i, so label 0 sits at singleHeight.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(b[i], xPos, yPos, paint);
			paint.reset();// 重置画笔
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		final int action = event.getAction();
		final float y = event.getY();// 点击y坐标
		final int oldChoose = choose;
		final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
		// Example: height 560 and y 100 give (int) 5.0 = 5, label D; truncation toward zero maps
		// small negative ratios to 0, and larger out-of-range values are filtered below.
		final int c = (int) (y / getHeight() * b.length);// 点击y坐标所占总高度的比例*b数组的长度就等于点击b中的个数.

		switch (action) {
		case MotionEvent.ACTION_UP:
			setBackgroundDrawable(new ColorDrawable(0x00000000));
			choose = -1;
			invalidate();
			if (mTextDialog != null) {
				mTextDialog.setVisibility(View.INVISIBLE);
			}
			break;

		default:
			setBackgroundResource(R.drawable.sidebar_background);
			// The listener and TextView update only when the touched slot changes, so moving
			// within one label fires once.
			if (oldChoose != c) {
				if (c >= 0 && c < b.length) {
					if (listener != null) {
						listener.onTouchingLetterChanged(b[c]);
					}
					if (mTextDialog != null) {
						mTextDialog.setText(b[c]);
						mTextDialog.setVisibility(View.VISIBLE);
					}

					choose = c;
					invalidate();
				}
			}

			break;
		}
		// Consumes every event without calling super, so this view keeps the whole gesture through
		// ACTION_UP and onTouchEvent is never reached.
		return true;
	}

	/**
	 * 向外公开的方法
	 * 
	 * @param onTouchingLetterChangedListener
	 */
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	/**
	 * 接口
	 * 
	 */
	public interface OnTouchingLetterChangedListener {
		public void onTouchingLetterChanged(String s);
	}

}
