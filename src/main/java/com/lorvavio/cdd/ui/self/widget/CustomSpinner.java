/*
 * Builds a drop-down selector from an ArrayListStringBean whose keys are shown and whose values
 * travel with each choice. init inflates the button part and wires its click to togglePopup, which
 * builds a ListView inside a PopupWindow on its first call and afterwards alternates between
 * showing and dismissing it. Picking a row records selectedIndex, updates the label, closes the
 * popup and posts a TaggedMessage on the default EventBus. The popupDismissed flag is shared by
 * the toggle, the item click and the dismiss listener. init must run before setData, because
 * setData writes to a label that init creates.
 */
package com.lorvavio.cdd.ui.self.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvavio.event.TaggedMessage;
import com.lorvavio.cdd.shop.R;
import com.lorvavio.common.webapi.bean.other.ArrayListStringBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义Spinner(下拉菜单控件)
 */
public class CustomSpinner extends LinearLayout {
    private SpinnerAdapter adapter;
    private View spinnerView; // 下拉菜单的视图对象
    private LinearLayout btnBody;// 下拉菜单的可点击部分
    private TextView nameText;
    private ImageView arrowImage;
    private ImageView selectImage;
    private ListView listView; // 下拉列表
    private LayoutInflater inflater;
    /**
     * Row that getView marks with the check image; it starts at 0, so the first row is marked
     * before any choice is made.
     */
    private int selectedIndex = 0; // 选择的序号
    private PopupWindow popupWindow;
    /**
     * Upper bound in pixels for the popup height; taller lists scroll inside it.
     */
    private int popupMaxHeight = 820; // 下拉部分的最大高度
    private ArrayListStringBean data = null;
    /**
     * True while the popup is hidden; togglePopup reads this flag, not isShowing, to decide
     * whether to show or dismiss.
     */
    private boolean popupDismissed = true;
    /**
     * Copied into the first argument of each selection TaggedMessage, so receivers can tell which
     * spinner sent it.
     */
    private int spinnerType = 0;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(final Context context, final int type) {
        setGravity(Gravity.CENTER);
        spinnerType = type;

        inflater = LayoutInflater.from(context);

        // Inflated with no parent, so the MATCH_PARENT params are set by hand before addView.
        spinnerView = inflater.inflate(R.layout.layout_customspinner, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        spinnerView.setLayoutParams(params);
        adapter = new SpinnerAdapter();

        btnBody = (LinearLayout) spinnerView.findViewById(R.id.btn_body);
        nameText = (TextView) spinnerView.findViewById(R.id.tv_name);
        arrowImage = (ImageView) spinnerView.findViewById(R.id.iv_arrow);
        btnBody.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup(context);
            }
        });
        // On a first call data is still null, since setData needs nameText created here, so the
        // label starts out empty.
        if (data == null || data.getKeys().size() == 0) {
            nameText.setText("");
        } else {
            // 第一项
            nameText.setText(data.getKeys().get(0));
        }
        addView(spinnerView);
    }

    /**
     * 得到ListView高度
     *
     * @param listView - ListView控件
     * @return int - 高度
     */
    public static int measureListViewHeight(ListView listView) {
        // Adds up each row's height, measured with an unspecified (0) spec, plus one divider
        // between each pair of rows. For example, 3 rows of 60 px with a 2 px divider give 180 +
        // 2*2 = 184. Returns 0 when the list has no adapter.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        return totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
    }

    /**
     * 关闭下拉列表菜单
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Must follow init, and the key list must be non-empty, because the first key is read directly
     * into the label.
     */
    public void setData(ArrayListStringBean data) {
        this.data = data;
        nameText.setText(data.getKeys().get(0));
    }

    /**
     * 显示或关闭下拉列表菜单
     *
     * @param context - 上下文
     */
    public void togglePopup(final Context context) {
        // With no data, no popup is built and no toggle message is posted.
        if (data == null)
            return;

        // The first call creates the list and popup and opens it at once; later calls reuse them,
        // so the popup height is the one measured at creation.
        if (popupWindow == null) {
            listView = new ListView(context);
            listView.setCacheColorHint(Color.TRANSPARENT);
            listView.setDividerHeight(0);
            listView.setVerticalScrollBarEnabled(false);
            listView.setBackgroundColor(Color.rgb(0xff, 0xff, 0xff));
            listView.setAdapter(adapter);

            // listView添加事件
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View view,
                                        final int position, long id) {
                    // selectedIndex is set before notifyDataSetChanged so the redrawn rows move
                    // the check to the tapped row.
                    selectedIndex = position;
                    adapter.notifyDataSetChanged();
                    nameText.setText(data.getKeys().get(position));
                    arrowImage.setImageResource(R.drawable.base_arrow_down);
                    // dismiss also fires the dismiss listener, so its close message is posted
                    // before the selection message below.
                    popupWindow.dismiss();
                    popupDismissed = true;

                    spinnerView.setTag(getId());

                    // Carries spinnerType, the constant 1, and the key and value at the same
                    // position, so keys and values must be parallel lists of equal length.
                    TaggedMessage message = new TaggedMessage(spinnerType, 1,
                            data.getKeys().get(position), data.getValues().get(position));

                    EventBus.getDefault().post(message);
                }
            });

            // 计算PopupWindow设置的高度
            int viewHeight = measureListViewHeight(listView);
            // The height is the smaller of the measured list height and popupMaxHeight; 12 rows of
            // 80 px (960) give 820, while 5 rows give 400.
            if (viewHeight >= popupMaxHeight) {
                popupWindow = new PopupWindow(listView, LayoutParams.MATCH_PARENT, popupMaxHeight, true);
            } else {
                popupWindow = new PopupWindow(listView, LayoutParams.MATCH_PARENT, viewHeight, true);
            }
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xcc000000));
            popupWindow.setFocusable(true);
            // Runs on every dismissal, including a tap outside, an item pick, a toggle and
            // destroyDrawingCache. This keeps popupDismissed and the arrow in step with what is on
            // screen.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    EventBus.getDefault().post(new TaggedMessage(50117));
                    popupDismissed = true;
                    arrowImage.setImageResource(R.drawable.base_arrow_down);
                }
            });
            arrowImage.setImageResource(R.drawable.base_arrow_up);
            // 显示PopupWindow
            popupWindow.showAsDropDown(spinnerView, 0, 0);
            popupDismissed = false;
        } else {
            // 已创建时切换显示或关闭
            if (popupDismissed) {
                arrowImage.setImageResource(R.drawable.base_arrow_up);
                popupWindow.showAsDropDown(spinnerView, 0, 0);
                popupDismissed = false;
            } else {
                arrowImage.setImageResource(R.drawable.base_arrow_down);
                popupWindow.dismiss();
                popupDismissed = true;
            }
        }

        // Posted after each toggle that gets past the null-data check, whether it opened or closed
        // the popup.
        EventBus.getDefault().post(new TaggedMessage(50116));
    }

    @Override
    public void destroyDrawingCache() {
        // 如果下拉列表菜单打开，则关闭
        if (popupWindow != null && popupWindow.isShowing()) {
            // Closing here also runs the dismiss listener, which resets the flag and the arrow.
            popupWindow.dismiss();
        }
        super.destroyDrawingCache();
    }

    /**
     * 下拉列表菜单适配器
     */
    private class SpinnerAdapter extends BaseAdapter {
        public SpinnerAdapter() {

        }

        @Override
        public int getCount() {
            return data.getKeys().size();
        }

        @Override
        public Object getItem(int arg0) {
            return data.getKeys().get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            // A fresh row is inflated on every call and convertView is ignored;
            // measureListViewHeight also calls this once per row.
            View spinnerItemView = inflater.inflate(R.layout.layout_customspinner_item, null);

            // 选择图像
            selectImage = (ImageView) spinnerItemView.findViewById(R.id.iv_select);
            if (arg0 == selectedIndex) {
                selectImage.setVisibility(View.VISIBLE);
            } else {
                selectImage.setVisibility(View.GONE);
            }

            // 名称
            TextView name = (TextView) spinnerItemView.findViewById(R.id.tv_name);
            name.setText(data.getKeys().get(arg0));

            // 设置ViewTag
            spinnerItemView.setTag(name);

            return spinnerItemView;
        }
    }
}
