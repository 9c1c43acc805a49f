/*
 * Shows a two-column picker whose left list holds two sort types and whose right list depends on
 * the left choice. areaItemsByType maps type 0 to two fixed orderings and type 1 to the area names
 * passed in. areaItems, the list the right adapter shows, is refilled in place on each left tap.
 * The last right-hand row is remembered per type and restored when the type changes. A right-hand
 * tap updates showText and reports the positions to the listener, and select applies a choice
 * given as text.
 */
package com.lorvavio.cdd.ui.self.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorvavio.common.R;
import com.lorvavio.common.adapter.SingleChoiceAdapter;
import com.lorvavio.common.widget.VisibilityListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class SortAreaView extends LinearLayout implements VisibilityListener {

    /**
     * when user selection ,notify by this callback
     */
    public interface OnRegionSelectListener {
        /**
         * @param sortType selected position in the sort list
         * @param areaType text of the selected item
         * @param areaName selected position in the area list
         */
        void onSelect(int sortType, String areaType, int areaName);
    }

    private ListView sortListView;
    private ListView areaListView;

    private SingleChoiceAdapter areaAdapter;
    private SingleChoiceAdapter sortAdapter;

    private final ArrayList<String> sortItems = new ArrayList<>();
    private final LinkedList<String> areaItems = new LinkedList<>();
    /**
     * Its keys are exactly 0 and 1, so comparing an index with size() checks whether that index
     * has an entry.
     */
    private final SparseArray<LinkedList<String>> areaItemsByType = new SparseArray<>();

    private int sortPosition = 0;
    private int areaPosition = 0;

    private String showText = "不限";

    private OnRegionSelectListener selectListener;
    public SortAreaView(Context context, AttributeSet attrs, String[] mAreaItems) {
        super(context, attrs);
        init(context, mAreaItems);
    }

    public SortAreaView(Context context, String[] mAreaItems) {
        super(context);
        init(context, mAreaItems);
    }

    /**
     * Finds the sort type by exact text and refills the right list. It then matches the area after
     * removing "不限" from each item and trimming the argument, so an item "不限" matches "" or "  ".
     * If the sort text is not found, the area is looked up in the list already shown. The
     * listener, showText and the per-type remembered rows are not changed.
     */
    public void select(String sort, String area) {
        if (sort == null || area == null) {
            return;
        }

        for (int i = 0; i < sortItems.size(); i++) {
            String item = sortItems.get(i);
            if (item.equals(sort)) {
                sortAdapter.selectPosition(i);
                areaItems.clear();
                if (i < areaItemsByType.size()) {
                    areaItems.addAll(areaItemsByType.get(i));
                }
                areaAdapter.notifyDataSetChanged();
                sortPosition = i;
                break;
            }
        }

        for (int i = 0; i < areaItems.size(); i++) {
            String item = areaItems.get(i);
            if (item.replace("不限", "").equals(area.trim())) {
                areaAdapter.selectPosition(i);
                areaPosition = i;
                break;
            }
        }

        syncSelection();
    }

    /**
     * The right-hand row last chosen under type 0 and under type 1; currentSortType says which of
     * them a right-hand tap updates.
     */
    private int sortAreaPosition = 0;
    private int defaultAreaPosition = 0;
    private int currentSortType = 0;

    private void init(final Context context, String[] mAreaItems) {
        LayoutInflater inflator = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflator.inflate(R.layout.new_view_region, this, true);
        sortListView = (ListView) findViewById(R.id.listView);
        areaListView = (ListView) findViewById(R.id.listView2);


        setBackgroundDrawable(getResources().getDrawable(R.drawable.choose_eara_item_selector));

        // init sort data

        sortItems.add("默认排序");
        sortItems.add("区域排序");

        LinkedList<String> areaItemsDistance = new LinkedList<>();
        areaItemsDistance.add("距离-从近到远");
        areaItemsDistance.add("订单-从多到少");
        areaItemsByType.put(0, areaItemsDistance);

        LinkedList<String> areaItemsPlate = new LinkedList<>();
        if (mAreaItems != null) {
            areaItemsPlate.addAll(Arrays.asList(mAreaItems));
        }
        areaItemsByType.put(1, areaItemsPlate);


        sortAdapter = new SingleChoiceAdapter(context, sortItems,
                R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
        sortAdapter.setTextSize(14);
        // sortPosition is 0 at this point, so the left column starts on the first type.
        sortAdapter.selectPositionSilently(sortPosition);
        sortListView.setAdapter(sortAdapter);
        // A left tap does not notify the listener or change showText. It only swaps the right-hand
        // list, then restores and scrolls to the row remembered for that type.
        sortAdapter.setItemClickListener((view, position) -> {
            // update area data
            if (position < areaItemsByType.size()) {
                areaItems.clear();
                areaItems.addAll(areaItemsByType.get(position));


                if (position == 0) {
                    currentSortType = 0;
                    areaAdapter.selectPosition(sortAreaPosition);
                }
                if (position == 1) {
                    currentSortType = 1;
                    areaAdapter.selectPosition(defaultAreaPosition);
                }
                areaAdapter.notifyDataSetChanged();

                if (position == 0) {
                    areaListView.setSelection(sortAreaPosition);
                }
                if (position == 1) {
                    areaListView.setSelection(defaultAreaPosition);
                }

            }
        });

        // areaAdapter is created after the left click listener, but that listener only runs on a
        // tap, by which time areaAdapter exists.
        if (sortPosition < areaItemsByType.size()) {
            areaItems.addAll(areaItemsByType.get(sortPosition));
        }
        areaAdapter = new SingleChoiceAdapter(context, areaItems,
                R.drawable.choose_item_right, R.drawable.choose_plate_item_selector);
        areaAdapter.setTextSize(14);
        areaAdapter.selectPositionSilently(areaPosition);
        areaListView.setAdapter(areaAdapter);
        areaAdapter.setItemClickListener((view, position) -> {

            // The tapped row is stored for the current type before reporting, so switching types
            // and back restores it.
            if (currentSortType == 0)
                sortAreaPosition = position;

            if (currentSortType == 1)
                defaultAreaPosition = position;

            // Unlike in init, the text reported here keeps any "不限" it contains.
            showText = areaItems.get(position);
            if (selectListener != null) {
                selectListener.onSelect(sortAdapter.getSelectedPosition(), showText, areaAdapter.getSelectedPosition());
            }
        });
        // With areaPosition 0 and type 0 loaded, the initial label is the first fixed ordering.
        // Any "不限" is then removed, so an item that is only "不限" yields an empty label.
        if (areaPosition < areaItems.size()) {
            showText = areaItems.get(areaPosition);
        }
        if (showText.contains("不限")) {
            showText = showText.replace("不限", "");
        }
        syncSelection();
    }

    /**
     * Scrolls both lists to the stored positions; select calls this after updating them.
     */
    private void syncSelection() {
        sortListView.setSelection(sortPosition);
        areaListView.setSelection(areaPosition);
    }

    public String getShowText() {
        return showText;
    }

    /**
     * @param l listener to notify
     */
    public void setOnSelectListener(OnRegionSelectListener l) {
        selectListener = l;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

}
