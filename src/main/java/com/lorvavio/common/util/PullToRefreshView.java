package com.lorvavio.common.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorvavio.common.R;
import com.lorvavio.util.LogUtil;

/**
 * All pulling is done by changing the header's top margin. A margin of -headerHeight hides the
 * header and 0 shows it fully. A margin of -(headerHeight + footerHeight) shifts the content until
 * the footer is fully shown.
 */
public class PullToRefreshView extends LinearLayout {
	private static final String TAG = "PullToRefreshView";

	/**
	 * headerState and footerState start at 0, which is none of these values, until the first pull
	 * or reset.
	 */
	private static final int STATE_PULL = 2;// pull state
	private static final int STATE_RELEASE = 3;// release state
	private static final int STATE_REFRESHING = 4;// refreshing state

	private static final int DIRECTION_UP = 0;//向上拉动
	private static final int DIRECTION_DOWN = 1;//向下拉动

	private int headerHeight;
	private int footerHeight;

	private int headerState;
	private int footerState;

	private int pullDirection;
	private int lastTouchY;

	private TextView headerText;
	private TextView footerText;
	private ImageView headerArrow;
	private ProgressBar headerProgress;

	private ImageView footerArrow;
	private ProgressBar footerProgress;

	private AdapterView<?> adapterView;// support listview
	private ScrollView scrollView;// support scrollview

	private View headerView;
	private View footerView;

	private String label;

	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	private boolean touchLocked;

	private OnHeaderRefreshListener headerRefreshListener;
	private OnFooterRefreshListener footerRefreshListener;

	private LayoutInflater inflater;

	/**
	 * element layout sequence：HeaderView、Content、FooterView。
	 * and ScrollView must in the second position
	 */
	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PullToRefreshView(Context context) {
		super(context);
		init();
	}

	private void init() {
		flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(250);
		flipDownAnimation.setFillAfter(true);

		inflater = LayoutInflater.from(getContext());

		// The header is added in the constructor so it becomes child 0, ahead of the XML children.
		// The footer waits for onFinishInflate so it becomes the last child.
		addHeader();
	}

	/**
	 * add header view
	 */
	private void addHeader() {
		headerView = inflater.inflate(R.layout.refresh_header, this, false);

		headerArrow = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		headerText = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);

		// The header is measured before any layout pass, so its height is known when setting the
		// hiding margin.
		measureChild(headerView);
		headerHeight = headerView.getMeasuredHeight();

		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		// A negative margin equal to the header's own height keeps it just outside the visible
		// area.
		layoutParams.topMargin = -headerHeight;

		addView(headerView, layoutParams);
	}

	/**
	 * add footer view
	 */
	private void addFooter() {
		footerView = inflater.inflate(R.layout.refresh_footer, this, false);

		footerArrow = (ImageView) footerView.findViewById(R.id.pull_to_load_image);
		footerText = (TextView) footerView.findViewById(R.id.pull_to_load_text);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_to_load_progress);

		measureChild(footerView);
		footerHeight = footerView.getMeasuredHeight();

		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
		addView(footerView, layoutParams);
	}

	@Override
	protected void onFinishInflate() {
		// add footer view after inflate xml file
		super.onFinishInflate();
		addFooter();
		findScrollableChild();
	}

	/**
	 * find child layout:AdapterView/ScrollView
	 * 
	 */
	private void findScrollableChild() {
		final int childCount = getChildCount();
		// Header, content and footer are required, so fewer than 3 children is rejected.
		if (childCount < 3) {
			throw new IllegalArgumentException("this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
		}

		// The loop stops before the last child, which is the footer. If both kinds are present,
		// both fields are set, and canPull checks the AdapterView first.
		for (int i = 0; i < childCount - 1; i++) {
			final View view = getChildAt(i);
			if (view instanceof AdapterView<?>) {
				adapterView = (AdapterView<?>) view;
			}
			if (view instanceof ScrollView) {
				scrollView = (ScrollView) view;
			}
		}

		if (adapterView == null && scrollView == null) {
			throw new IllegalArgumentException("must contain a AdapterView or ScrollView in this layout!");
		}
	}

	private void measureChild(View child) {
		ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
		int lpHeight = layoutParams.height;
		int childHeightSpec;
		// A positive fixed height is measured exactly. MATCH_PARENT, WRAP_CONTENT (negative
		// constants) and 0 fall back to UNSPECIFIED, so the view reports its natural height.
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Uses raw screen Y, which is unaffected by the margin shifts applied to the children.
		final int y = (int) ev.getRawY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			final int deltaY = y - lastTouchY;
			// canPull also records pullDirection, which onTouchEvent relies on for the rest of the
			// gesture.
			if (canPull(deltaY)) {
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While locked, every event is consumed and nothing moves.
		if (touchLocked) {
			return true;
		}
		final int y = (int) ev.getRawY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// On release there are two thresholds. A down pull refreshes once the margin reaches
			// 0, and an up pull once |margin| reaches headerHeight + footerHeight. Otherwise the
			// header snaps back to hidden.
			int topMargin = getHeaderTopMargin();
			if (pullDirection == DIRECTION_DOWN) {
				if (topMargin >= 0) {// pull down enough shoulder show
										// refresh process
					startHeaderRefresh();
				} else {// not enough pull down distance ,cancel operation
					setHeaderTopMargin(-headerHeight);
				}
			} else if (pullDirection == DIRECTION_UP) {
				topMargin = Math.abs(topMargin);
				if (topMargin >= headerHeight + footerHeight) {
					startFooterRefresh();
				} else {
					setHeaderTopMargin(-headerHeight);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			final int deltaY = y - lastTouchY;

			if (pullDirection == DIRECTION_DOWN) {
				LogUtil.info(TAG, " pull down!parent view move!");
				onHeaderPull(deltaY);
			} else if (pullDirection == DIRECTION_UP) {
				LogUtil.info(TAG, "pull up!parent view move!");
				onFooterPull(deltaY);
			}

			// Updated on every move, so each deltaY is the step since the previous event, not
			// since touch down.
			lastTouchY = y;
			break;
		}
		return super.onTouchEvent(ev);
	}

	private boolean canPull(int deltaY) {
		// No new pull starts while either end is refreshing.
		if (headerState == STATE_REFRESHING || footerState == STATE_REFRESHING) {
			return false;
		}

		if (adapterView != null) {
			// calculate pull down distance
			if (deltaY > 0) {
				final View child = adapterView.getChildAt(0);
				if (child == null) {
					// if no item in adapter return directly
					return false;
				}
				if (adapterView.getFirstVisiblePosition() == 0 && child.getTop() == 0) {
					pullDirection = DIRECTION_DOWN;
					return true;
				}
				final int top = child.getTop();
				final int padding = adapterView.getPaddingTop();
				// A first item within 8 pixels of the top padding still counts as being at the
				// top.
				if ((adapterView.getFirstVisiblePosition() == 0 && Math.abs(top - padding) <= 8)) {// first
																									// item
																									// visual
																									// in
																									// the
																									// first
					pullDirection = DIRECTION_DOWN;
					return true;
				}
			} else if (deltaY < 0) {
				final View lastChild = adapterView.getChildAt(adapterView.getChildCount() - 1);
				if (lastChild == null) {
					// if no item in adapter return directly
					return false;
				}

				// The check uses this layout's height, not the list's. The last item must be
				// visible with its bottom edge not below that height.
				if (lastChild.getBottom() <= getHeight() && adapterView.getLastVisiblePosition() == adapterView.getCount() - 1) {
					pullDirection = DIRECTION_UP;
					return true;
				}
			}
		}

		if (scrollView != null) {
			// calculate pull down distance
			View child = scrollView.getChildAt(0);
			if (deltaY > 0 && scrollView.getScrollY() == 0) {
				pullDirection = DIRECTION_DOWN;
				return true;
			} else if (deltaY < 0 && child.getMeasuredHeight() <= getHeight() + scrollView.getScrollY()) {
				pullDirection = DIRECTION_UP;
				return true;
			}

		}

		return false;
	}

	private void onHeaderPull(int deltaY) {
		final int newTopMargin = applyHeaderOffset(deltaY);
		// if arrive pull-down enough shoulder
		if (newTopMargin >= 0 && headerState != STATE_RELEASE) {
			headerText.setText(R.string.pull_to_refresh_release_label);
			headerArrow.clearAnimation();
			headerArrow.startAnimation(flipUpAnimation);
			headerState = STATE_RELEASE;
		} else if (newTopMargin < 0 && newTopMargin > -headerHeight) {
			headerArrow.clearAnimation();
			headerArrow.startAnimation(flipUpAnimation);
			headerText.setText(R.string.pull_to_refresh_pull_label);
			headerState = STATE_PULL;
		}
	}

	private void onFooterPull(int deltaY) {
		final int newTopMargin = Math.abs(applyHeaderOffset(deltaY));
		// if arrive pull-up enough shoulder
		if (newTopMargin >= headerHeight + footerHeight && footerState != STATE_RELEASE) {
			footerText.setText(R.string.pull_to_refresh_footer_release_label);
			footerArrow.clearAnimation();
			footerArrow.startAnimation(flipUpAnimation);

			footerState = STATE_RELEASE;
		} else if (newTopMargin < (headerHeight + footerHeight)) {
			footerArrow.clearAnimation();
			footerArrow.startAnimation(flipUpAnimation);
			footerText.setText(R.string.pull_to_refresh_footer_pull_label);
			footerState = STATE_PULL;
		}
	}

	/**
	 * return currently total top margins
	 */
	private int applyHeaderOffset(int deltaY) {
		LinearLayout.LayoutParams lm = (LinearLayout.LayoutParams) headerView.getLayoutParams();
		// Movement is damped to 30% of the finger's travel. For example, at margin -100 a 10px
		// move gives -97. The int cast below truncates toward zero.
		float newTopMargin = lm.topMargin + deltaY * 0.3f;
		// pull down status
		if (deltaY > 0 && pullDirection == DIRECTION_UP && Math.abs(lm.topMargin) <= headerHeight) {
			return lm.topMargin;
		}
		// pull up status
		if (deltaY < 0 && pullDirection == DIRECTION_DOWN && Math.abs(lm.topMargin) >= headerHeight) {
			return lm.topMargin;
		}
		lm.topMargin = (int) newTopMargin;
		headerView.setLayoutParams(lm);
		invalidate();
		return lm.topMargin;
	}

	private void startHeaderRefresh() {
		headerState = STATE_REFRESHING;

		// A margin of 0 holds the header fully in view while refreshing.
		setHeaderTopMargin(0);

		headerArrow.setVisibility(View.GONE);
		headerArrow.clearAnimation();
		headerArrow.setImageDrawable(null);
		headerProgress.setVisibility(View.VISIBLE);
		headerText.setText(R.string.pull_to_refresh_refreshing_label);

		if (headerRefreshListener != null) {
			headerRefreshListener.onHeaderRefresh(this);
		}
	}

	private void startFooterRefresh() {
		footerState = STATE_REFRESHING;

		// This margin keeps the footer in view while loading.
		setHeaderTopMargin(-(headerHeight + footerHeight));

		footerArrow.setVisibility(View.GONE);
		footerArrow.clearAnimation();
		footerArrow.setImageDrawable(null);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setText(R.string.pull_to_refresh_footer_refreshing_label);

		if (footerRefreshListener != null) {
			footerRefreshListener.onFooterRefresh(this);
		}
	}

	private void setHeaderTopMargin(int topMargin) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
		params.topMargin = topMargin;
		headerView.setLayoutParams(params);
		invalidate();
	}

	private void resetHeader() {

		// Hides the header again and restores the arrow image cleared in startHeaderRefresh. It
		// sets state PULL so canPull accepts new pulls.
		setHeaderTopMargin(-headerHeight);

		headerArrow.setVisibility(View.VISIBLE);
		headerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow);
		headerText.setText(R.string.pull_to_refresh_pull_label);
		headerProgress.setVisibility(View.GONE);

		headerState = STATE_PULL;
	}

	public void onHeaderRefreshComplete(CharSequence lastUpdated) {
		resetHeader();
	}

	public void resetFooter() {

		// Resetting the footer moves the header margin back, which returns the content to place
		// and takes the footer out of view.
		setHeaderTopMargin(-headerHeight);

		footerArrow.setVisibility(View.VISIBLE);
		footerArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow_up);
		footerText.setText(R.string.pull_to_refresh_footer_pull_label);
		footerProgress.setVisibility(View.GONE);

		footerState = STATE_PULL;
	}

	private int getHeaderTopMargin() {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerView.getLayoutParams();
		return params.topMargin;
	}

	private void lockTouch() {
		touchLocked = true;
	}

	private void unlockTouch() {
		touchLocked = false;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
		this.headerRefreshListener = headerRefreshListener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
		this.footerRefreshListener = footerRefreshListener;
	}

	public interface OnHeaderRefreshListener {
		public void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		public void onFooterRefresh(PullToRefreshView view);
	}

}
