/*
 * Renders a five-tab bar. Tapping tab k posts a TaggedMessage with tag 190209 + k on the default
 * EventBus, so tab 1 sends 190210 and tab 5 sends 190214. A tap does not move the highlight. The
 * code handling the event has to call setTab to mark the chosen tab, and setTabVisible shows or
 * removes single tabs.
 */
package com.lorvavio.cdd.ui.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavio.cdd.shop.R;
import com.lorvavio.event.TaggedMessage;

import org.greenrobot.eventbus.EventBus;

public class StroeDetail2TypeUI extends LinearLayout {

    /**
     * Used by setTab to resolve the normal and selected text colors.
     */
    private Context     context           = null;

	private RelativeLayout tabItem1;
	private RelativeLayout tabItem2;
	private RelativeLayout tabItem3;
	private RelativeLayout tabItem4;
	private RelativeLayout tabItem5;

	private TextView tabName1;
	private TextView tabName2;
	private TextView tabName3;
	private TextView tabName4;
	private TextView tabName5;

	private View tabLine1;
	private View tabLine2;
	private View tabLine3;
	private View tabLine4;
	private View tabLine5;

    /**
     * Calls the superclass constructor directly and runs initView once, so the layout is
     * inflated once.
     */
    public StroeDetail2TypeUI(Context context) {
        super(context);
        initView(context);
    }

    public StroeDetail2TypeUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StroeDetail2TypeUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.store_detail_type_ui, this);
        this.context = context;

        tabItem1 = (RelativeLayout)findViewById(R.id.item1);
        tabItem2 = (RelativeLayout)findViewById(R.id.item2);
        tabItem3 = (RelativeLayout)findViewById(R.id.item3);
        tabItem4 = (RelativeLayout)findViewById(R.id.item4);
        tabItem5 = (RelativeLayout)findViewById(R.id.item5);

		tabName1 = (TextView)findViewById(R.id.item1_name);
		tabName2 = (TextView)findViewById(R.id.item2_name);
		tabName3 = (TextView)findViewById(R.id.item3_name);
		tabName4 = (TextView)findViewById(R.id.item4_name);
		tabName5 = (TextView)findViewById(R.id.item5_name);
		tabLine1 = (View)findViewById(R.id.item1_line);
		tabLine2 = (View)findViewById(R.id.item2_line);
		tabLine3 = (View)findViewById(R.id.item3_line);
		tabLine4 = (View)findViewById(R.id.item4_line);
		tabLine5 = (View)findViewById(R.id.item5_line);

		// The tab listeners are set once here. Each one only posts its tag and leaves colors and
		// underline lines to setTab.
		tabItem1.setOnClickListener(v -> {
            EventBus.getDefault().post(new TaggedMessage(190210));
        });

		tabItem2.setOnClickListener(v -> {
            EventBus.getDefault().post(new TaggedMessage(190211));
        });

		tabItem3.setOnClickListener(v -> {
            EventBus.getDefault().post(new TaggedMessage(190212));
        });

		tabItem4.setOnClickListener(v -> {
            EventBus.getDefault().post(new TaggedMessage(190213));
        });

		tabItem5.setOnClickListener(v -> {
            EventBus.getDefault().post(new TaggedMessage(190214));
        });

    }

	/**
	 * Resets all five names to text_com2 and hides all lines, then highlights one tab. For
	 * example, setTab(3) colors tabName3 with text_com5 and shows tabLine3. An index outside 1 to
	 * 5 leaves every tab unhighlighted.
	 */
	public void setTab(int index){
		tabName1.setTextColor(context.getResources().getColor(R.color.text_com2));
		tabName2.setTextColor(context.getResources().getColor(R.color.text_com2));
		tabName3.setTextColor(context.getResources().getColor(R.color.text_com2));
		tabName4.setTextColor(context.getResources().getColor(R.color.text_com2));
		tabName5.setTextColor(context.getResources().getColor(R.color.text_com2));
		tabLine1.setVisibility(View.GONE);
		tabLine2.setVisibility(View.GONE);
		tabLine3.setVisibility(View.GONE);
		tabLine4.setVisibility(View.GONE);
		tabLine5.setVisibility(View.GONE);
		switch (index) {
			case 1:
				tabName1.setTextColor(context.getResources().getColor(R.color.text_com5));
				tabLine1.setVisibility(View.VISIBLE);
				break;
			case 2:
				tabName2.setTextColor(context.getResources().getColor(R.color.text_com5));
				tabLine2.setVisibility(View.VISIBLE);
				break;
			case 3:
				tabName3.setTextColor(context.getResources().getColor(R.color.text_com5));
				tabLine3.setVisibility(View.VISIBLE);
				break;
			case 4:
				tabName4.setTextColor(context.getResources().getColor(R.color.text_com5));
				tabLine4.setVisibility(View.VISIBLE);
				break;
			case 5:
				tabName5.setTextColor(context.getResources().getColor(R.color.text_com5));
				tabLine5.setVisibility(View.VISIBLE);
				break;
		}
	}
	/**
	 * isGone true sets GONE, and false sets VISIBLE. An index outside 1 to 5 changes nothing.
	 * Hiding a tab does not touch its highlight, so a hidden tab can remain the selected one.
	 */
	public void setTabVisible(int index, boolean isGone){
		switch (index) {
			case 1:
				tabItem1.setVisibility(isGone?View.GONE:View.VISIBLE);
				break;
			case 2:
				tabItem2.setVisibility(isGone?View.GONE:View.VISIBLE);
				break;
			case 3:
				tabItem3.setVisibility(isGone?View.GONE:View.VISIBLE);
				break;
			case 4:
				tabItem4.setVisibility(isGone?View.GONE:View.VISIBLE);
				break;
			case 5:
				tabItem5.setVisibility(isGone?View.GONE:View.VISIBLE);
				break;
		}
	}

}
