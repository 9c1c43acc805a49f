/*
 * Shows one plain TextView per row, built in code, and gives the row at selectedPosition the
 * selected drawable. The selection lives only in selectedPosition: selectPosition redraws,
 * selectPositionSilently does not, and a row tap goes through selectPosition before the external
 * listener fires. Rows are recycled, so getView rebinds every piece of row state on each call.
 */
package com.lorvavio.common.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvavio.common.util.DisplayUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Text rows of a drop-down filter list with one row selected: the selected row takes the
 * selectedBackground drawable, the others the normal selector. A tap selects the row first and
 * then tells the item click listener, so the listener reads the new selection.
 */
public class SingleChoiceAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context context;
    private final List<String> items;
    private final int selectedBackground;
    private final int normalBackground;
    private float textSize = 14;
    /**
     * -1 means no row is selected, so every row starts on normalBackground.
     */
    private int selectedPosition = -1;
    private OnItemClickListener itemClickListener;

    public SingleChoiceAdapter(Context context, List<String> items, int selectedBackground, int normalBackground) {
        this.context = context;
        this.items = items;
        this.selectedBackground = selectedBackground;
        this.normalBackground = normalBackground;
    }

    public SingleChoiceAdapter(Context context, String[] items, int selectedBackground, int normalBackground) {
        // A null array gives a null list, which getCount reports as zero rows.
        this(context, items == null ? null : Arrays.asList(items), selectedBackground, normalBackground);
    }

    /** Text size in sp. */
    public void setTextSize(float textSize) {
        // Takes effect on rows bound after the next redraw; nothing is redrawn here.
        this.textSize = textSize;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Selects a row and redraws the list. */
    public void selectPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /** Selects a row without redrawing, for setting the start row before the list is shown. */
    public void selectPositionSilently(int position) {
        // Visible rows keep their old backgrounds until the list next calls getView.
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws on a null list, but the list only asks for positions below getCount, which is 0
        // in that case.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is a TextView this adapter built earlier, so the cast holds while the
        // list shows only these rows.
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(context);
            // Uses AbsListView.LayoutParams because the parent is a list. At density 3, 44dp gives
            // a row 132px high.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(context, 44)));
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = DisplayUtil.dip2px(context, 16);
            row.setPadding(padding, 0, padding, 0);
        }
        // Size, text, background and listener are set on every bind because a recycled row still
        // carries the values of the position it showed before.
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        row.setText(items.get(position));
        row.setBackgroundResource(position == selectedPosition ? selectedBackground : normalBackground);
        // The listener captures this bind's position, and setting it again replaces the one left
        // from the row's earlier position.
        row.setOnClickListener(v -> {
            // Selecting first and notifying second means getSelectedPosition already returns
            // position inside onItemClick.
            selectPosition(position);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        });
        return row;
    }
}
