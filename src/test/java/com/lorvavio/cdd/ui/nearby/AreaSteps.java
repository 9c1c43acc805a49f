/*
 * Provides the helpers the area tests share: one writes a fixed location into the app settings,
 * and the other flattens a ListView's data rows into strings. locate has to run before a screen
 * starts so that the screen reads this fix. rows builds each row from the adapter rather than from
 * the laid-out children, so it also returns rows that are off screen.
 */
package com.lorvavio.cdd.ui.nearby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavio.app.AppBase;
import com.lorvavio.store.LastGeoStore;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the nearby, butler, picker and upload tests: a location fix and the rows a list shows. */
public final class AreaSteps {
    private AreaSteps() {}

    /**
     * The tests place their records at these coordinates plus an eastward offset in degrees, so
     * distance depends only on longitude.
     */
    public static final double LNG = 116.4605;
    public static final double LAT = 39.9087;

    /** The fix a location run left behind: 北京 朝阳区 at LNG, LAT. */
    public static void locate() {
        LastGeoStore geo = new LastGeoStore();
        geo.setAdCode("110105");
        geo.setCity("北京");
        geo.setProvince("北京");
        geo.setDistrict("朝阳区");
        geo.setAddStr("建国路1号");
        geo.setLat(LAT);
        geo.setLon(LNG);
        // saveSettings stores the fix for any screen that starts afterwards.
        AppBase.getInstance().saveSettings(geo);
    }

    /** The texts of each data row of the list (header and footer rows left out), row by row joined with "|". */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Adapter positions include the headers and footers, so the loop skips both. With 1
        // header, 3 data rows and 1 footer, getCount is 5 and i runs from 1 to 3.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            StringBuilder text = new StringBuilder();
            // A null convertView makes the adapter build a fresh row view for each position.
            collect(adapter.getView(i, null, list), text);
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * Walks the view tree depth first and appends the text of each visible, non-empty TextView,
     * separated by "|". Buttons are TextViews too, so their labels appear, for example
     * "1.中石油双井加油站|…|426米|…".
     */
    private static void collect(View view, StringBuilder into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            into.append(into.length() == 0 ? "" : "|").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
