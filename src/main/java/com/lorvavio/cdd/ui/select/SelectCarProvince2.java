/*
 * Shows a full-screen grid of plate province short names taken from
 * AppConstants.plateProvinceShort. Tapping a cell finishes the screen with RESULT_OK and returns
 * the name as the result Intent's action. A touch that reaches the activity itself closes the
 * screen with no result set. The wrapper layout's empty click listener consumes taps inside it, so
 * only touches outside the wrapper close the screen.
 */
package com.lorvavio.cdd.ui.select;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.ui.base.AbsView;
import com.lorvavio.common.constant.AppConstants;

/**
 * 车车牌选择
 */
@Route(path = "/select/car_province2", group = "m_tool")
public class SelectCarProvince2 extends AbsView {


    // 自定义布局，要求如下：
    //
    // 需要一个包裹选择窗口的布局，作用是监听点击事件
    // 点击包裹布局范围之外，关闭选择窗口
    // 点击包裹布局范围之内，不进行任何操作。

    @BindView(com.lorvavio.cdd.tool.R.id.gird)
    GridView gridView; // 省份列表

    @BindView(com.lorvavio.cdd.tool.R.id.pop_layout)
    RelativeLayout pop_layout; // 包裹省份列表的布局

    private ProvinceAdapter adapter;

    private String selectedProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_car_province2);

        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);


        // 充满全屏
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // This empty listener makes the wrapper consume taps, so a tap inside it but outside a
        // cell does not close the screen.
        pop_layout.setOnClickListener(v -> {
        });

        adapter = new ProvinceAdapter(this);
        gridView.setAdapter(adapter);
    }


    /**
     * 任意点击区域，自我关闭
     *
     * @param event MotionEvent
     * @return boolean
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that no child view consumed, including the first down event, closes the screen
        // at once.
        close();
        return true;
    }

    private void close() {
        this.finish();
        // Called right after finish so the close animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_close,
                0);
    }

    @Override
    protected int getStatusBarMode() {
        return 1;
    }


    class ProvinceAdapter extends BaseAdapter {
        final Context context;

        ProvinceAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // The grid has one cell per entry in the province array.
            return AppConstants.plateProvinceShort.length;
        }

        @Override
        public Object getItem(int index) {
            return AppConstants.plateProvinceShort[index];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled views are reused, but both child views are looked up again on every call.
            View itemView = convertView;
            if (itemView == null) {
                itemView = LayoutInflater.from(context).inflate(R.layout.select_car_province_listview, null);
            }
            RelativeLayout btn_ok = (RelativeLayout) itemView.findViewById(R.id.btn_ok);
            TextView tv_name = (TextView) itemView.findViewById(R.id.name);

            tv_name.setText(AppConstants.plateProvinceShort[position]);

            btn_ok.setOnClickListener(v -> {

                // The choice travels as the Intent's action, not as an extra, so the caller must
                // read getAction(). This path calls finish directly, so the custom close animation
                // does not play.
                selectedProvince = AppConstants.plateProvinceShort[position];

                setResult(RESULT_OK, new Intent().setAction(selectedProvince));

                finish();
            });
            return itemView;
        }
    }


}
