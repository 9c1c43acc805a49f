/*
 * Activity for the "/login/empty" route: it sets the empty layout, runs view binding and
 * route-argument injection, then calls finish within onCreate, so it closes as soon as it is
 * created.
 */
package com.lorvavio.cdd.ui.login;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.ui.base.AbsView;

@Route(path = "/login/empty", group = "m_main", extras = 1)
public class Empty extends AbsView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.empty);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        finish();
    }
}
