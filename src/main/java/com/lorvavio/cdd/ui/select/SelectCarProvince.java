/*
 * Activity, reached through an ARouter path, that shows a grid of license-plate province
 * abbreviations each with its full name. Tapping a cell finishes the activity with RESULT_OK and
 * an Intent whose action string is the chosen abbreviation. ProvinceAdapter reads both arrays from
 * AppConstants by the same index.
 */
package com.lorvavio.cdd.ui.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.constant.AppConstants;

/**
 * Callers open this screen through ARouter with this path and group, and should start it for a
 * result to get the choice.
 */
@Route(path = "/select/car_province", group = "m_tool")
public class SelectCarProvince extends AbsBackView
{

    @BindView(R.id.title_bar)
    TitleBar title_bar;
    @BindView(R.id.gird)
    GridView gridView;

    private ProvinceAdapter provinceAdapter;
    private String selectedProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout comes from the com.lorvavio.cdd.tool R class, while the @BindView ids above
        // use com.lorvavio.R.
        setContentView(com.lorvavio.cdd.tool.R.layout.select_car_province);
        // Must follow setContentView because binding looks up the views in the window that was
        // just set.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        title_bar.setTitleText("车牌归属地");

        // The adapter is an inner class, so its click handler can call setResult and finish on
        // this activity.
        provinceAdapter = new ProvinceAdapter(this);
        gridView.setAdapter(provinceAdapter);
    }

    /**
     * One grid cell per entry in AppConstants.plateProvinceShort; provinceNames must have at least as many entries or
     * getView throws.
     */
    class ProvinceAdapter extends BaseAdapter
    {
        final Context context;

        ProvinceAdapter(Context context)
        {
            this.context = context;
        }

        @Override
        public int getCount()
        {
            return AppConstants.plateProvinceShort.length;
        }

        @Override
        public Object getItem(int position)
        {
            return AppConstants.plateProvinceShort[position];
        }

        @Override
        public long getItemId(int position)
        {
            // The id is the index, which matches the array slot the cell shows.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                // Inflating with a null parent means layout params on the item's root are not
                // applied; a recycled convertView is reused as is.
                convertView = LayoutInflater.from(context).inflate(com.lorvavio.cdd.tool.R.layout.select_car_province_listview, null);
            }
            // Children are looked up on every call with no holder, so recycled cells simply have
            // their text and listener overwritten.
            RelativeLayout item_view = (RelativeLayout) convertView.findViewById(com.lorvavio.cdd.tool.R.id.btn_ok);
            TextView tv_name1 = (TextView) convertView.findViewById(com.lorvavio.cdd.tool.R.id.name1);
            TextView tv_name2 = (TextView) convertView.findViewById(com.lorvavio.cdd.tool.R.id.name2);
            tv_name1.setText(AppConstants.plateProvinceShort[position]);
            tv_name2.setText("(" + AppConstants.provinceNames[position] + ")");
            // The listener is replaced on each getView, so a recycled cell always reports its
            // current position. For example, position 0 returns plateProvinceShort[0].
            item_view.setOnClickListener(v -> {
                selectedProvince = AppConstants.plateProvinceShort[position];
                // The abbreviation is carried as the Intent action, not as an extra, so the caller
                // reads it with getAction.
                setResult(RESULT_OK, new Intent().setAction(selectedProvince));
                finish();
            });
            return convertView;
        }
    }
}
