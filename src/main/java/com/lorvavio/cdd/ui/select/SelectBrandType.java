/*
 * Lists the detailed types of one car model. The data is the bean that SelectBrand injects when it
 * navigates here. Tapping a row posts an AutoModelsItem on EventBus and finishes. SelectBrand
 * listens for that same event and closes itself as well. Pull-to-refresh and load-more are both
 * switched off, so the list stays fixed.
 */
package com.lorvavio.cdd.ui.select;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.event.AutoModelsItem;
import com.lorvavio.cdd.tool.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.AutoModelsData;
import com.lorvavio.common.webapi.bean.ListAutoModelsDetailBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 品牌型号选择
 */
@Route(path = "/select/brand_type", group = "m_tool")
public class SelectBrandType extends AbsBackView {

    @BindView(R.id.title_bar)
    TitleBar title_bar;

    @BindView(R.id.listView)
    AbPullListView mAbPullListView;

    @Autowired
    ListAutoModelsDetailBean listAutoModelsDetailBean = null;

    private ModelAdapter adapter;

    @BindView(R.id.empty)
    LinearLayout empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //页面布局
        setContentView(R.layout.select_brand_type);

        ButterKnife.bind(this);

        // Injection has to run before the check below, because it is the only thing that sets
        // listAutoModelsDetailBean.
        ARouter.getInstance().inject(this);

        // A missing bean or empty data shows a toast and finishes. The return is needed because
        // the code below reads getData().get(0).
        if (listAutoModelsDetailBean == null || listAutoModelsDetailBean.getData().size() == 0) {
            showToast("数据有误，请退出重试");
            finish();
            return;
        }
        //标题
        title_bar.setTitleText(listAutoModelsDetailBean.getData().get(0).getModelName());

        // mAbPullListView 详情
        mAbPullListView.setPullRefreshEnable(false); // 是否支持下拉刷新
        mAbPullListView.setPullLoadEnable(false); // 是否支持上滑加载

        // 头部背景设置
        mAbPullListView.getHeaderView()
                .setHeaderProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        // 脚步背景设置
        mAbPullListView.getFooterView()
                .setFooterProgressBarDrawable(this.getResources().getDrawable(R.drawable.progress_circular));

        // The adapter holds the bean's own data list, so it shows exactly the injected rows.
        adapter = new ModelAdapter(listAutoModelsDetailBean.getData());

        mAbPullListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mAbPullListView.setOnItemClickListener((parent, view, position, id) -> {
            //点击事件
            AutoModelsItem autoModelsItem = new AutoModelsItem(listAutoModelsDetailBean.getData().get(position - 1));
            EventBus.getDefault().post(autoModelsItem);
            finish();
        });

        //上下拉监听器
        mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {

            }
        });

    }


    /**
     * Shows each detailed type's name. It reuses the recycled row and its holder when Android
     * supplies one.
     */
    private class ModelAdapter extends BaseAdapter {
        private final ArrayList<AutoModelsData> models;


        ModelAdapter(ArrayList<AutoModelsData> models) {
            this.models = models;
        }


        @Override
        public int getCount() {
            return models.size();
        }


        @Override
        public Object getItem(int position) {
            return models.get(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated and given a holder only when no recycled view is supplied.
            // inflater comes from the base class.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.select_brand_type_listview, null);
                ModelViewHolder holder = new ModelViewHolder();
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            }
            ModelViewHolder holder = (ModelViewHolder) convertView.getTag();

            AutoModelsData data = models.get(position);

            holder.nameView.setText(data.getName());

            holder.data = data;

            return convertView;
        }
    }

    static class ModelViewHolder {
        TextView nameView;
        AutoModelsData data;
    }
}
