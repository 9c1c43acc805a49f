package com.lorvavio.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvavio.common.R;

/**
 * An alert message like {@link android.widget.Toast} but which can be used in activity layouts.
 * 
 * <p>There are two major differences between the {@link AppMsg} implementation and the {@link android.widget.Toast} implementation:</p>
 * 
 * <ul>
 * <li>Multiple {@link AppMsg}s can be shown at any time in an Activity, and they queue nicely.</li>
 * <li>Any {@link AppMsg} can be locked to a specific {@link ViewGroup} in the layout by calling {@link #attachToContainer(int)}</li>
 * </ul>
 * 
 * <p>This is particularly useful when being used in Activities where Fragments are being swapped in and out, and where there are multiple possible layouts.</p>
 */
public class AppMsg {

  /**
   * A constant value for the {@link #setLayoutParams(ViewGroup.LayoutParams)} and<br/> {@link #setView(View)}
   * setting to make the view take up all horizontal space available.
   */
  public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;

  /**
   * A constant value for the minimum integer.
   */
  public static final int MIN_INT = Integer.MIN_VALUE;

  /**
   * A constant value for the maximum integer.
   */
  public static final int MAX_INT = Integer.MAX_VALUE;

  /**
   * Durations are in milliseconds; ALERT uses LONG_DURATION (5000 ms), CONFIRM and INFO use
   * SHORT_DURATION (3000 ms).
   */
  private static final int SHORT_DURATION = 3000;
  private static final int LONG_DURATION = 5000;

  private static final int NO_VALUE = 0;

  private final Activity activity;
  private View contentView;
  /**
   * This is only the default; buildMessage overwrites it with the style's duration.
   */
  private int duration = SHORT_DURATION;

  private ViewGroup container;
  private ViewGroup.LayoutParams layoutParams;

  /**
   * Decides how isShowing() tests visibility: attachment to a parent when true, the view's
   * visibility flag when false.
   */
  private boolean inLayout;

  public static final Style ALERT;
  public static final Style CONFIRM;
  public static final Style INFO;

  static {
    ALERT = new Style(LONG_DURATION, R.color.alert);
    CONFIRM = new Style(SHORT_DURATION, R.color.confirm);
    INFO = new Style(SHORT_DURATION, R.color.info);
  }

  /**
   * Both stay null until setAnimations is called.
   */
  Animation inAnimation;
  Animation outAnimation;

  /**
   * Offset in pixels from the top; 0 until setOffset is called.
   */
  int offset = NO_VALUE;

  /**
   * A private constructor for this class requiring an {@link Activity}
   *
   * @param activity
   */
  private AppMsg(Activity activity) {
    this.activity = activity;
  }

  /**
   * Make a {@link AppMsg} with the desired text and {@link Style}
   *
   * @param activity
   * @param text
   * @param style
   * @return the {@link AppMsg} that was made
   */
  private static AppMsg makeDefault(Activity activity, CharSequence text, Style style) {
    // Messages built from a layout id are always flagged as shown in layout.
    return makeTextWithLayoutId(activity, text, style, R.layout.app_msg);
  }

  /**
   * Make a {@link AppMsg} with the desired text and {@link Style}
   *
   * @param activity
   * @param text
   * @param style
   * @param textSize
   *
   * @return the {@link AppMsg} that was made
   */
  public static AppMsg makeTextWithSize(Activity activity, CharSequence text, Style style, float textSize) {
    return makeTextWithLayoutIdAndSize(activity, text, style, R.layout.app_msg,textSize);
  }
  /**
   * Set the view and text for this {@link AppMsg}
   *
   * @param activity
   * @param text     a CharSequence of the text to display
   * @param style the style of this {@link AppMsg}
   * @return the {@link AppMsg} that was made
   */
  private static AppMsg makeTextWithLayoutId(Activity activity, CharSequence text, Style style, int layoutId) {
    LayoutInflater inflater =
      (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    // Inflating with a null root means the layout's own root layout_ attributes are not applied;
    // placement relies on getLayoutParams() instead.
    return makeTextWithViewAndFlag(activity, text, style, inflater.inflate(layoutId, null), true);
  }

  private static AppMsg makeTextWithLayoutIdAndSize(Activity activity, CharSequence text, Style style, int layoutId, float textSize) {
    LayoutInflater inflater =
            (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    return buildMessage(activity, text, style, inflater.inflate(layoutId, null), true,textSize);
  }

  /**
   * Set the view and text for this {@link AppMsg}
   *
   * @param activity
   * @param text     a CharSequence of the text to display
   * @param style the style of this {@link AppMsg}
   * @param customView the custom {@link View} to display
   * @return the {@link AppMsg} that was made
   */
  public static AppMsg makeTextWithView(Activity activity, CharSequence text, Style style, View customView) {
    return makeTextWithViewAndFlag(activity, text, style, customView, false);
  }

  /**
   * Set the view and text for this {@link AppMsg}
   **
   *@param activity
   * @param text     a CharSequence of the text to display *
   *@param style the style of this {@link AppMsg}
   *@param customView the custom {@link View} to display * @param showInLayout whether to show in a layout or not
   * @return the {@link AppMsg} that was made
   */
  private static AppMsg makeTextWithViewAndFlag(Activity activity, CharSequence text, Style style, View customView, boolean showInLayout) {
    // A textSize of 0 leaves the text size from the layout unchanged.
    return buildMessage(activity,text,style,customView,showInLayout,0);
  }

  /**
   * AppMsgMessage 构建封装方法
   * @param activity
   * @param text
   * @param style
   * @param customView
   * @param showInLayout
   * @param textSize
   * @return
   */
  private static AppMsg buildMessage(Activity activity, CharSequence text, Style style, View customView, boolean showInLayout, float textSize) {
    AppMsg result = new AppMsg(activity);
    // style.color is a resource id, so it goes through setBackgroundResource and replaces any
    // background the view already had.
    customView.setBackgroundResource(style.color);
    // The view must contain a TextView with id android.R.id.message; otherwise tv is null and
    // setText throws.
    TextView tv = (TextView) customView.findViewById(android.R.id.message);
    // Only positive sizes are applied, in sp as TextView.setTextSize(float) uses; 0 or negative
    // keeps the layout's size.
    if(textSize > 0){
      tv.setTextSize(textSize);
    }
    tv.setText(text);
    result.contentView = customView;
    result.duration = style.duration;
    // True for inflated default layouts, false for makeTextWithView, and whatever the caller
    // passes for makeTextFromResourceWithView.
    result.inLayout = showInLayout;
    return result;
  }

  /**
   * Make a {@link AppMsg} with a string resource
   *
   * @param activity
   * @param resourceId The string resource of the CharSequence to display to show
   * @param style
   * @param customView the custom {@link View} to display * @param showInLayout whether to show in a layout or not
   * @return the {@link AppMsg} that was made
   */
  public static AppMsg makeTextFromResourceWithView(Activity activity, int resourceId, Style style, View customView, boolean showInLayout) {
    // The text is resolved here, once; a bad resource id throws Resources.NotFoundException before
    // any message exists.
    return makeTextWithViewAndFlag(activity, activity.getResources().getText(resourceId), style, customView, showInLayout);
  }

  /**
   * Make a {@link AppMsg} with a string resource
   *
   * @param activity   A {@link Activity}, from which {@link AppMsg} get a context for display
   * @param resourceId The string resource of the CharSequence to display to show
   * @param style
   * @return the {@link AppMsg} that was made
   * @throws android.content.res.Resources.NotFoundException if the resources can't be found
   */
  public static AppMsg makeTextFromResource(Activity activity, int resourceId, Style style) throws Resources.NotFoundException {
    return makeDefault(activity, activity.getResources().getText(resourceId), style);
  }

  /**
   * Make a {@link AppMsg} with a string resource
   *
   * @param activity
   * @param resourceId The string resource of the CharSequence to display to show
   * @param style
   * @param layoutId the custom layout Id to display
   * @return the {@link AppMsg} that was made
   * @throws android.content.res.Resources.NotFoundException if the resources can't be found
   */
  public static AppMsg makeTextFromResourceWithLayout(Activity activity, int resourceId, Style style, int layoutId) throws Resources.NotFoundException {
    return makeTextWithLayoutId(activity, activity.getResources().getText(resourceId), style, layoutId);
  }

  /**
   * Show the view or text notification for a period of time.
   */
  public void show() {
    // Nothing is displayed here; the message is handed to the manager obtained for this activity.
    MsgManager.obtain(activity).add(this);
  }

  /**
   * Returns whether or not the {@link AppMsg} is currently showing on the screen
   * @return true if the current message is showing on the screen, false otherwise
   */
  public boolean isShowing(){
    if(inLayout){
      // Showing in layout means the view is currently attached to a parent; a null view counts as
      // not showing.
      return contentView != null && contentView.getParent() != null;
    }
    // Unlike the in-layout branch, this needs a non-null contentView.
    return contentView.getVisibility() == View.VISIBLE;
  }

  /**
   * Close the view if it's showing, or don't show it if it isn't showing yet.<br/> You do not normally have to call this. Normally view will disappear on its own after the
   * appropriate duration.
   */
  public void hide() {
    // Works both for a visible message and for one still waiting in the manager.
    MsgManager.obtain(activity).remove(this);
  }

  /**
   * Cancel all pending {@link AppMsg}s in the {@link MsgManager}, removing all those that are visible and clearing all that are waiting to be shown.
   */
  public static void cancelAll() {
    MsgManager.cancelAll();
  }

  /**
   * Cancel all pending {@link AppMsg}s which belong to an {@link Activity}, removing all those that are visible and clearing all that are waiting to be shown.
   */
  public static void cancelAllFor(Activity hostActivity) {
    MsgManager.cancelAllFor(hostActivity);
  }

  /**
   * Return the {@link Activity} this {@link AppMsg} is being shown in.<br/> A reference is kept just so it can be removed from the {@link MsgManager} queue if canceled
   */
  public Activity getActivity() {
    return activity;
  }

  /**
   * Set the view that is displayed in this {@link AppMsg}. This was made available if a custom view is desired for the toast.
   *
   * @param customView The new {@link View}
   */
  public void setView(View customView) {
    contentView = customView;
  }

  /**
   * @return The {@link View} being used for this {@link AppMsg}
   */
  public View getView() {
    return contentView;
  }

  /**
   * Set how long to show the view for.
   */
  public void setDuration(int duration) {
    this.duration = duration;
  }

  /**
   * Get the duration in milliseconds for this {@link AppMsg}
   * @return
   */
  public int getDuration(){
    return duration;
  }
  /**
   * Update the text in this {@link AppMsg}
   *
   * @param resourceId The new text for this {@link AppMsg}.
   */
  public void setText(int resourceId) {
    // Throws Resources.NotFoundException for an unknown id before the view is touched.
    updateText(activity.getText(resourceId));
  }

  /**
   * Update the text in this {@link AppMsg}
   *
   * @param s The new text
   */
  private void updateText(CharSequence s) {
    // contentView can be null after setView(null).
    if (contentView == null) {
      throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
    }

    // Custom views set via setView must also contain a TextView with id android.R.id.message.
    TextView tv = (TextView) contentView.findViewById(android.R.id.message);
    if (tv == null) {
      throw new RuntimeException("This AppMsg was not created with AppMsg.makeText()");
    }

    tv.setText(s);
  }

  /**
   * Return the {@link android.view.ViewGroup.LayoutParams} that will be used to lay out the {@link AppMsg}
   *
   * @return {@link android.view.ViewGroup.LayoutParams}
   */
  public ViewGroup.LayoutParams getLayoutParams() {
    // Created lazily and kept, so later calls return the same instance and changes made to it
    // persist.
    if (layoutParams == null) {
      layoutParams = new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
      );
    }
    return layoutParams;
  }

  /**
   * Set the {@link android.view.ViewGroup.LayoutParams} that will be used to lay out the {@link AppMsg}
   *
   * @param layoutParams {@link android.view.ViewGroup.LayoutParams}
   */
  public AppMsg setLayoutParams(ViewGroup.LayoutParams layoutParams) {
    // Allow chaining
    this.layoutParams = layoutParams;

    return this;
  }

  /**
   * Set the gravity from its component parts
   *
   * @param gravity
   *
   * @return {@link AppMsg}
   */
  public AppMsg setGravity(int gravity) {
    // Replaces any params set earlier; width and height fall back to MATCH_PARENT and
    // WRAP_CONTENT, and the gravity is carried by FrameLayout params.
    this.layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            gravity
    );
    return this;
  }

  /**
   * Return whether this {@link AppMsg} will be shown inline with the activity's layout
   *
   * @return boolean
   */
  public boolean isInLayout() {
    return inLayout;
  }

  /**
   * Set whether the {@link AppMsg} will be shown inline with the {@link Activity}'s layout or not
   *
   * @param inLayout whether the {@link AppMsg} is to be shown inline with the {@link Activity}'s layout
   */
  public void setInLayout(boolean inLayout) {
    this.inLayout = inLayout;
  }

  /**
   * Set the animations for this {@link AppMsg} to use when showing and hiding.
   *
   * @param inAnimationResId  Animation to show the {@link AppMsg}
   * @param outAnimationResId Animation to hide the {@link AppMsg}
   * @return {@link AppMsg}
   */
  public AppMsg setAnimations(int inAnimationResId, int outAnimationResId) {
    // Each id is loaded against the activity; an unknown id throws Resources.NotFoundException and
    // neither animation is applied.
    return applyAnimations(
            AnimationUtils.loadAnimation(activity, inAnimationResId),
            AnimationUtils.loadAnimation(activity, outAnimationResId)
    );
  }

  private AppMsg applyAnimations(Animation inAnimation, Animation outAnimation) {
    this.inAnimation = inAnimation;
    this.outAnimation = outAnimation;
    return this;
  }

  /**
   * Returns the value, in pixels, that the parent will be offset from the top of the screen
   * @return the value, in pixels of the offset
   */
  public int getOffset(){
    return offset;
  }

  /**
   * Value in pixels from the top of the screen.
   */
  public void setOffset(int offset){
    this.offset = offset;
  }

  /**
   * Returns the ViewGroup that the parent will appear in
   * @return the ViewGroup that the parent will appear in
   */
  public ViewGroup getContainer(){
    return container;
  }

  private void setContainer(ViewGroup container){
    this.container = container;
  }

  public void attachToContainer(int containerId){
    // findViewById returns null if the id is not in this activity's current hierarchy, leaving no
    // container; a view that is not a ViewGroup throws ClassCastException.
    setContainer((ViewGroup)activity.findViewById(containerId));
  }

  /**
   * The style of this {@link android.view.View}
   */
  public static class Style {

    private final int duration;

    /**
     * Holds a color resource id, not a color value.
     */
    private final int color;

    /**
     * Construction of a {@link android.view.View} Style
     *
     * @param duration in milliseconds to show the {@link android.view.View}
     * @param colorResourceId The resource ID of the background for this {@link android.view.View}
     */
    Style(int duration, int colorResourceId) {
      // Package-private, so styles outside this package come only from ALERT, CONFIRM and INFO.
      this.duration = duration;
      this.color = colorResourceId;
    }

    /**
     * Gets the duration of this {@link android.view.View}
     * @return
     */
    public int getDuration() {
      return duration;
    }

    /**
     * Gets the resource ID for the color of this {@link android.view.View}
     * @return
     */
    public int getColor() {
      return color;
    }

    /**
     * Check to see if this object is equal to another
     * @param other the other object to check
     * @return true if they are the same, false otherwise
     */
    @Override
    public boolean equals(Object other) {
      // Two styles are equal when both duration and color resource id match, regardless of
      // identity.
      if (!(other instanceof Style)) {
        return false;
      }
      Style otherStyle = (Style) other;
      return otherStyle.duration == this.duration
              && otherStyle.color == this.color;
    }
  }
}
