/*
 * Shows the districts of one city as a list and reports the chosen one over EventBus before
 * closing. onCreate binds the views first and then injects the router extras, so quItems, province
 * and cityName are set before the adapter is built.
 */
package com.lorvavio.cdd.ui.select;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.R;
import com.lorvavio.cdd.event.CityPickedEvent;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.select.adapter.StringListAdapter;
import com.lorvavio.cdd.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/select/city_district", group = "m_tool")
public class SelectCityDistrict extends AbsBackView implements AdapterView.OnItemClickListener{

    @Autowired
    String province;
    @Autowired
    String cityName;
    @BindView(com.lorvavio.cdd.tool.R.id.listView)
    ListView listView;
    @BindView(com.lorvavio.cdd.tool.R.id.title_bar)
    TitleBar title_bar;

    private StringListAdapter adapter;
    private String selectedItem;
    @Autowired
    String[] quItems = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.tool.R.layout.select_city_district);
        ButterKnife.bind(this);
        // Injection has to come before the quItems check below; without it, the array is always
        // the null default.
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("选择区");
        // With no district names, the list gets no adapter and no click listener, so only the
        // title bar appears.
        if (quItems == null || quItems.length <= 0) {
            return;
        }
        adapter = new StringListAdapter(this, quItems, com.lorvavio.cdd.tool.R.layout.select_city_district_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedItem = quItems[position];
        // Two events go out in this order: first one with an empty district and the extra argument
        // 1, then one carrying the picked name.
        EventBus.getDefault().post(new CityPickedEvent(province, cityName, "", 1));
        EventBus.getDefault().post(new CityPickedEvent(province, cityName, selectedItem));
        finish();
    }
}
