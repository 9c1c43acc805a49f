/*
 * Shows a two-column picker: a fixed list of five categories on the left and, on the right, the
 * sub-items for the selected category, drawn from the five string arrays passed to the
 * constructor. Both columns are ListViews backed by SingleChoiceAdapter, and the right adapter
 * wraps the shared subItems list, which category clicks and select() refill in place before
 * notifying it. Sub-item clicks store the chosen text in showText and report it, with the category
 * adapter's selected position, to the OnSelectListener. select() lets outside code set both levels
 * and scroll to them.
 */
package com.lorvavio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lorvavio.common.R;
import com.lorvavio.common.adapter.SingleChoiceAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * 我的服务下区域选择控件
 */
public class TwoLevelSelector extends LinearLayout implements VisibilityListener {
  private final ArrayList<String> categories = new ArrayList<>();
  private final LinkedList<String> subItems = new LinkedList<>();
  /**
   * Keys 0 to 4 match the indexes in categories, so a category position is used directly as the
   * key; each value is a non-null list, empty when its array was null.
   */
  private final SparseArray<LinkedList<String>> itemsByCategory = new SparseArray<>();
  private SingleChoiceAdapter categoryAdapter, subAdapter;
  private ListView categoryList, subList;
  private int selectedCategory = 0, selectedSub = 0;
  private OnSelectListener selectListener;
  private String showText = "不限";

  public TwoLevelSelector(Context context, AttributeSet attrs,
                          String[] hotIds, String[] subIds,
                          String[] washedIds, String[] beautyIds,
                          String[] maintainIds, int selectedCategory) {
    super(context, attrs);
    // Assigned before initViews because that method reads this index to preselect the left row and
    // to load the right column.
    this.selectedCategory = selectedCategory;
    initViews(context, hotIds, subIds, washedIds, beautyIds, maintainIds);
  }

  public TwoLevelSelector(Context context,
                          String[] hotIds, String[] subIds,
                          String[] washedIds, String[] beautyIds,
                          String[] maintainIds, int selectedCategory) {
    super(context);
    this.selectedCategory = selectedCategory;
    initViews(context, hotIds, subIds, washedIds, beautyIds, maintainIds);
  }

  /**
   * 当外部有对象进行区域的选择时，调用此方法
   * 传入的字符串得为具体区域而不是我们显示的
   *
   * @param category     一级区域
   * @param sub          二级区域
   */
  public void select(String category, String sub) {
    if (category == null || sub == null) {
      return;
    }

    // If no category equals the argument, the right column and selectedCategory keep their old
    // values, and the sub-item search below runs on the current items.
    int pos = 0;
    for (; pos < categories.size(); pos++) {
      if (categories.get(pos).equals(category)) {
        categoryAdapter.selectPosition(pos);
        subItems.clear();

        // With all five keys present the size is 5, so this guards against positions past the last
        // key.
        if (pos < itemsByCategory.size()) {
          subItems.addAll(itemsByCategory.get(pos));
        }
        subAdapter.notifyDataSetChanged();
        selectedSub = 0;

        selectedCategory = pos;
        break;
      }
    }

    for (pos = 0; pos < subItems.size(); pos++) {
      // Items are compared with "不限" removed and the argument trimmed, so an item "不限" matches an
      // empty or blank sub.
      if (subItems.get(pos).replace("不限", "").equals(sub.trim())) {
        subAdapter.selectPosition(pos);
        selectedSub = pos;
        break;
      }
    }

    scrollToSelection();
  }

  private void initViews(Context context, String[] hotArrays, String[] subArrays, String[] wasedArrays, String[] beautyArrays, String[] maintainsArrays) {
    final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.new_view_region, this, true);
    categoryList = (ListView) findViewById(R.id.listView);
    subList = (ListView) findViewById(R.id.listView2);
    setBackgroundDrawable(getResources().getDrawable(R.drawable.choose_eara_item_selector));

    categories.add("全部");
    categories.add("洗车");
    categories.add("美容");
    categories.add("保养");
    categories.add("维修");
    LinkedList<String> list = new LinkedList<>();
    if (hotArrays != null) {
      Collections.addAll(list, hotArrays);
    }
    // Arrays map to keys in argument order: hot to 0, sub to 1, washed to 2, beauty to 3, maintain
    // to 4.
    itemsByCategory.put(0, list);

    list = new LinkedList<>();
    if (subArrays != null) {
      Collections.addAll(list, subArrays);
    }
    itemsByCategory.put(1, list);

    list = new LinkedList<>();
    if (wasedArrays != null) {
      Collections.addAll(list, wasedArrays);
    }
    itemsByCategory.put(2, list);

    list = new LinkedList<>();
    if (beautyArrays != null) {
      Collections.addAll(list, beautyArrays);
    }
    itemsByCategory.put(3, list);

    list = new LinkedList<>();
    if (maintainsArrays != null) {
      Collections.addAll(list, maintainsArrays);
    }
    itemsByCategory.put(4, list);

    //左边列表
    categoryAdapter = new SingleChoiceAdapter(context, categories, R.drawable.choose_item_selected, R.drawable.choose_eara_item_selector);
    categoryAdapter.setTextSize(17);
    categoryAdapter.selectPositionSilently(selectedCategory);
    categoryList.setAdapter(categoryAdapter);
    // Clicking a category refills the shared subItems list in place, so subAdapter only needs a
    // notify; the selectedCategory field is not updated here.
    categoryAdapter.setItemClickListener((v, position) -> {
      if (position < itemsByCategory.size()) {
        if (position == 0 && selectListener != null) {//选择“全部”时直接回调
          selectListener.onSelect(categoryAdapter.getSelectedPosition(), "全部");
        }
        subItems.clear();
        subItems.addAll(itemsByCategory.get(position));
        subAdapter.notifyDataSetChanged();
      }
    });

    //右边列表
    if (selectedCategory < itemsByCategory.size()) {
      subItems.addAll(itemsByCategory.get(selectedCategory));
    }

    subAdapter = new SingleChoiceAdapter(context, subItems, R.drawable.choose_item_right, R.drawable.choose_plate_item_selector);
    subAdapter.setTextSize(15);
    subAdapter.selectPositionSilently(selectedSub);
    subList.setAdapter(subAdapter);
    subAdapter.setItemClickListener((v, position) -> {
      // Stores the raw item, so showText can still contain "不限" here, unlike the value set at the
      // end of initViews.
      showText = subItems.get(position);
      if (selectListener != null) {
        selectListener.onSelect(categoryAdapter.getSelectedPosition(), showText);
      }
    });

    // Example: with an empty right column the index check fails, showText stays "不限", and the
    // strip below leaves an empty string.
    if (selectedSub < subItems.size()) {
      showText = subItems.get(selectedSub);
    }

    if (showText.contains("不限")) {
      showText = showText.replace("不限", "");
    }

    scrollToSelection();
  }

  /**
   * Scrolls both lists so the rows at selectedCategory and selectedSub are brought into view.
   */
  private void scrollToSelection() {
    categoryList.setSelection(selectedCategory);
    subList.setSelection(selectedSub);
  }

  public String getShowText() {
    return showText;
  }

  public void setOnSelectListener(OnSelectListener listener) {
    selectListener = listener;
  }

  //选中之后的回调
  interface OnSelectListener {
    //回调选中之后的上下级区域
    void onSelect(int category, String sub);
  }

  @Override
  public void onShow() {
  }

  @Override
  public void onHide() {
  }
}
