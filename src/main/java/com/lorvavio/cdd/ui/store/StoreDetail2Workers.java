/*
 * Shows every employee of a store as a stack of worker widgets: onCreate inflates the layout,
 * binds views with ButterKnife, lets ARouter parse the store bean from the intent, then fills
 * ll_body with one widget per employee or shows the empty state.
 */
package com.lorvavio.cdd.ui.store;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.R;
import com.lorvavio.cdd.ui.base.AbsBackView;
import com.lorvavio.cdd.ui.store.widget.StroeDetail2InfoWorker;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;
import com.lorvavio.common.webapi.bean.newbean.StoreDetail2Bean;
import com.lorvavio.common.webapi.bean.newbean.StoreDetailEmployeesList;

@Route(path = "/store/worker", group = "m_shop")
public class StoreDetail2Workers extends AbsBackView {

    @BindView(com.lorvavio.cdd.shop.R.id.ll_body)
    LinearLayout ll_body;
    @BindView(2131493495)
    TitleBar title_bar;
    @BindView(com.lorvavio.cdd.shop.R.id.empty_error_view)
    EmptyErrorView empty_error_view;


    @Autowired
    StoreDetail2Bean storeDetail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorvavio.cdd.shop.R.layout.store_shop_worker);
        // Must follow setContentView, because the binding looks up required views in the window's
        // view tree and throws on any id it cannot find.
        ButterKnife.bind(this);
        // Runs before the employee loop below, which reads storeDetail directly.
        ARouter.getInstance().inject(this);
        title_bar.setTitleText("全部技师");
        empty_error_view.setConfig(
                "暂无技师...",
                com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                null,
                "数据获取失败",
                com.lorvavio.cdd.shop.R.drawable.icon_voucher_error,
                null
        );
        // Clears ll_body first, so only widgets built from the current bean remain.
        ll_body.removeAllViews();
        if (storeDetail.getEmployees() != null && storeDetail.getEmployees().size() > 0) {
            empty_error_view.hide();
            for (int i = 0; i < storeDetail.getEmployees().size(); i++) {
                StroeDetail2InfoWorker w = new StroeDetail2InfoWorker(this);
                w.setData((StoreDetailEmployeesList) storeDetail.getEmployees().get(i));
                w.hideTitle();
                ll_body.addView(w);
            }
        } else {
            empty_error_view.showEmpty();
        }
    }
}
