/*
 * Shows a single-choice list in which menuText labels and menuValue values are parallel arrays
 * indexed by row. Every constructor calls init, which inflates the layout into this view and
 * builds a SingleChoiceAdapter over the labels. A tap updates showText and reports the value and
 * label to the registered listener. The VisibilityListener callbacks do nothing.
 */
package com.lorvavio.cdd.ui.self.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lorvavio.common.R;
import com.lorvavio.common.adapter.SingleChoiceAdapter;
import com.lorvavio.common.widget.VisibilityListener;

public class DistanceFilterView extends RelativeLayout implements VisibilityListener {
    public interface OnDistanceSelectListener {
        public void onSelect(final String distanceValue, final String distanceName);
    }

    private ListView listView;
    private OnDistanceSelectListener listener;
    private Context context;
    private SingleChoiceAdapter adapter;
    /**
     * The label of the last reported choice; it keeps this initial text until a row is tapped
     * while a listener is set.
     */
    private String showText = "品牌";
    private String selectedValue;


    public DistanceFilterView(Context context, AttributeSet attrs, int defStyle, String[] menuText, String[] menuValue) {
        super(context, attrs, defStyle);
        init(context, menuText, menuValue);
    }

    public DistanceFilterView(Context context, AttributeSet attrs, String[] menuText, String[] menuValue) {
        super(context, attrs);
        init(context, menuText, menuValue);
    }

    public DistanceFilterView(Context context, String[] menuText, String[] menuValue) {
        super(context);
        init(context, menuText, menuValue);
    }

    public String getShowText() {
        return showText;
    }

    private void init(final Context context,
                      final String[] menuText,
                      final String[] menuValue) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.new_view_distance, this, true);

        listView = (ListView) findViewById(R.id.listView);

        adapter = new SingleChoiceAdapter(context, menuText, R.drawable.choose_item_right,  R.drawable.choose_eara_item_selector);
        adapter.setTextSize(14);

        // A value match marks the row and takes its label only when selectedValue is non-null at
        // this point.
        if (selectedValue != null) {
            for (int i = 0; i < menuValue.length; i++) {
                if (menuValue[i].equals(selectedValue)) {
                    adapter.selectPositionSilently(i);
                    showText = menuText[i];
                    break;
                }
            }
        }
        // Selects row 0 without firing the click listener, after the match loop, so row 0 is the
        // one marked when the list first appears.
        adapter.selectPositionSilently(0);
        listView.setAdapter(adapter);

        // showText changes only when a listener is registered, so taps made before
        // setOnSelectListener leave it as it was.
        adapter.setItemClickListener((view, position) -> {
            if (listener != null) {
                showText = menuText[position];
                listener.onSelect(menuValue[position], menuText[position]);
            }
        });
    }

    public void setOnSelectListener(OnDistanceSelectListener l) {
        listener = l;
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

}
