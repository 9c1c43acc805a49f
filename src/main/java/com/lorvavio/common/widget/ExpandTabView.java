/*
 * Lays out a horizontal row of toggle tabs, one per content view given to initTabs, and shows the
 * selected tab's view in one shared PopupWindow anchored below the row or below the view set with
 * setDropDownLayout. Each view sits in a container whose list index equals its button's tag, so a
 * click recovers the index and togglePopup opens, closes or swaps the popup. Switching tabs while
 * the popup is open dismisses it with this view as dismiss listener, and onDismiss reopens it on
 * the new index. Tab clicks and container clicks post TaggedMessage events on the default
 * EventBus.
 */
package com.lorvavio.common.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lorvavio.event.TaggedMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

	private Context context;
	private int layoutRes;
	private int lineBackground;
	private int buttonBackground;
	private int animationStyle;
	private int popupBackground;
	private int textColor;

	private final ArrayList<ToggleButton> buttons = new ArrayList<ToggleButton>();
	private ArrayList<String> titles = new ArrayList<String>();
	private final ArrayList<RelativeLayout> containers = new ArrayList<RelativeLayout>();
	private int screenWidth;
	private int screenHeight;

	private PopupWindow popupWindow;
	private int selectedIndex;
	private ToggleButton selectedButton;

	private OnButtonClickListener listener;

	public ExpandTabView(Context context) {
		super(context);
		init(context);
	}

	public ExpandTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		
		// Attributes are read from the null namespace as resource IDs, each defaulting to 0 when
		// absent; the divider, the disabled-button background and the text color treat 0 as unset.
		this.layoutRes = attrs.getAttributeResourceValue(null, "layout", 0);
		this.lineBackground = attrs.getAttributeResourceValue(null, "line_background", 0);
		this.buttonBackground = attrs.getAttributeResourceValue(null, "button_background", 0);
		this.animationStyle = attrs.getAttributeResourceValue(null, "animation_style", 0);
		this.popupBackground = attrs.getAttributeResourceValue(null, "popup_background", 0);
		this.textColor = attrs.getAttributeResourceValue(null, "text_color", 0);
	}
	
	public void setTabText(String text, int index){
		// Only the upper bound is checked, so indexes at or past the tab count are ignored while a
		// negative index still throws IndexOutOfBoundsException.
		if(index < buttons.size())
			buttons. get(index).setText(text);

	}

	public String getTabText(int index){
		if(index < buttons.size() && buttons.get(index).getText()!=null)
			return buttons. get(index).getText().toString();
		else 
			return "";

	}

	/**
	 * 
	 * @param titles
	 *            button的数据
	 * @param views
	 *            弹出窗口的内容视图
	 * @param infoPosition
	 *            不可点击的button位置
	 */
	public void initTabs(ArrayList<String> titles, ArrayList<View> views, int infoPosition) {
		if (context == null)
			return;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// titles must hold at least as many entries as views, because each loop pass reads
		// titles.get(i).
		this.titles = titles;
		for (int i = 0; i < views.size(); i++) {

			RelativeLayout r = new RelativeLayout(context);
			// Each content view gets 60% of the screen height, e.g. a 1920 px screen gives 1152
			// px, while the popup itself is created at full screen size.
			int height=(int) (screenHeight*0.6);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
			layoutParams.leftMargin = 1;
			layoutParams.rightMargin = 1;
			r.addView(views.get(i), layoutParams);
			containers.add(r);
			r.setTag(0);

			ToggleButton toggleButton = (ToggleButton) inflater.inflate(layoutRes, this, false);
			addView(toggleButton);
			TextView line = new TextView(context);
			if (lineBackground > 0)
				line.setBackgroundResource(lineBackground);
			// Dividers go only between buttons, so n views produce n buttons and n-1 dividers of
			// 2x42 px.
			if (i < views.size() - 1) {
				//边框线
				LayoutParams mLayoutParams = new LayoutParams(2, 42);
				addView(line, mLayoutParams);
			}

			buttons.add(toggleButton);
			// The tag is the tab's position; the click handler reads it back into selectedIndex,
			// which indexes containers.
			toggleButton.setTag(i);
			toggleButton.setText(this.titles.get(i));
			// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is the pixel equivalent of 14dip.
			toggleButton.setTextSize(0, com.lorvavio.common.util.DisplayUtil.dip2px(context,14.0F));
			if (i == infoPosition) {
				toggleButton.setEnabled(false);
				// The tab at infoPosition cannot be clicked; a positive textColor is resolved as a
				// color resource, otherwise the field value itself is used as the color.
				toggleButton.setTextColor(textColor > 0 ? context.getResources().getColor(textColor) : textColor);
				if (buttonBackground > 0)
					toggleButton.setBackgroundResource(buttonBackground);
			}
			
			// Tapping the popup area closes it and unchecks the tab through dismissPopup.
			r.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
                    EventBus.getDefault().post(new TaggedMessage(160202));
					dismissPopup();
				}
			});
			r.setBackgroundColor(context.getResources().getColor(popupBackground));

			toggleButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					EventBus.getDefault().post(new TaggedMessage(160201));
					ToggleButton tButton = (ToggleButton) v;
					if (selectedButton != null && selectedButton != tButton) {
						selectedButton.setChecked(false);
					}
					selectedButton = tButton;
					selectedIndex = (Integer) selectedButton.getTag();
					togglePopup();
					// The listener hears only clicks that leave the tab checked, that is opening
					// clicks, not the click that closes the popup.
					if (listener != null && tButton.isChecked()) {
						listener.onClick(selectedIndex);
					}
				}
			});
		}
	}

	private void togglePopup() {
		if (popupWindow == null) {
			// Created once, on the first tab click, with that tab's container; later clicks reuse
			// it and showPopup swaps its content.
			popupWindow = new PopupWindow(containers.get(selectedIndex),screenWidth, screenHeight);
			popupWindow.setAnimationStyle(animationStyle);
			popupWindow.setFocusable(false);
			popupWindow.setOutsideTouchable(true);
		}
		if (selectedButton.isChecked()) {
			if (!popupWindow.isShowing()) {
				showPopup(selectedIndex);
			} else {
				// Example: tab 0 is open and tab 1 is clicked; the popup still shows tab 0, so it
				// is dismissed here and onDismiss then calls showPopup(1).
				popupWindow.setOnDismissListener(this);
				popupWindow.dismiss();
				notifyContentHidden();
			}
		} else {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				notifyContentHidden();
			}
		}
	}

	public void setDropDownLayout(View parent){
		dropDownLayout = parent;
	}

	private View dropDownLayout = null;
	private void showPopup(int index) {
		View view = containers.get(selectedIndex).getChildAt(0);
		if (view instanceof VisibilityListener) {
			((VisibilityListener) view).onHide();
		}
		//将PopupWindow中的View换成需要显示的View
		if (popupWindow.getContentView() != containers.get(index)) {
			popupWindow.setContentView(containers.get(index));
		}
		if(dropDownLayout==null)
			popupWindow.showAsDropDown(this, 0, 0);
		else{
			popupWindow.showAsDropDown(dropDownLayout, 0, 0);
		}
	}

	/**
	 * Returns true only if a showing popup was closed; it also unchecks the selected tab so the
	 * next click on it reopens the popup.
	 */
	public boolean dismissPopup(){
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			notifyContentHidden();
			if (selectedButton != null) {
				selectedButton.setChecked(false);
			}
			return true;
		}
		return false;
	}
	
	private void notifyContentHidden() {
		View view = containers.get(selectedIndex).getChildAt(0);
		if (view instanceof VisibilityListener) {
			((VisibilityListener) view).onShow();
		}
	}

	private final int defaultOffset = 0;

	private void init(Context context) {
		this.context = context;
		// The cast needs an Activity context, otherwise construction throws ClassCastException;
		// screen size is read once here.
		screenWidth = ((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();
		this.setOrientation(HORIZONTAL);
	}

	@Override
	public void onDismiss() {
		// Runs only while togglePopup has registered this view as dismiss listener; clearing it
		// afterwards stops later dismissals from reopening the popup.
		showPopup(selectedIndex);
		popupWindow.setOnDismissListener(null);
	}

	public void setOnButtonClickListener(OnButtonClickListener listener) {
		this.listener = listener;
	}

	interface OnButtonClickListener {
		public void onClick(int selectedIndex);
	}
	
	public void hidePopup() {
		// Closes the popup but leaves the selected button's checked state unchanged.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			notifyContentHidden();
		}
	}

}
