/*
 * Shows the description text passed in the info route extra and closes on either of two taps.
 */
package com.lorvavio.cdd.ui.ticket;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.base.AbsView;

/**
 * 券使用说明：弹层显示路由参数 info 的全文，点关闭或空白处返回。
 */
@Route(path = "/ticket/code_info", group = "m_my")
public class TicketCodeInfo extends AbsView {

    @BindView(R.id.desc) TextView desc;

    @Autowired
    String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ticket_code_info);
        ButterKnife.bind(this);
        // Injected after binding so that desc exists and info is filled before setText; a missing
        // extra leaves info null, which TextView shows as empty.
        ARouter.getInstance().inject(this);
        desc.setText(info);
    }

    @OnClick(R.id.rl_finish)
    void rl_finishClicked() {
        finish();
    }

    @OnClick(R.id.img_close)
    void img_closeClicked() {
        finish();
    }
}
