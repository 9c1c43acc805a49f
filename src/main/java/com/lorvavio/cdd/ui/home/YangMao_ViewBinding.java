/*
 * Looks up each view of YangMao by id and assigns it to the matching field, wires the filter
 * button's click to btn_chooseClicked, and undoes all of this on unbind. Each lookup throws with a
 * message naming the field when the view is missing or has the wrong type.
 */
package com.lorvavio.cdd.ui.home;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab.view.pullview.AbPullListView;
import com.lorvavio.cdd.main.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.TitleBar;

public class YangMao_ViewBinding implements Unbinder {
    private YangMao target;
    private View btnChooseView;

    @UiThread
    public YangMao_ViewBinding(YangMao target) {
        // For an activity, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YangMao_ViewBinding(YangMao target, View source) {
        this.target = target;

        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", EditText.class);
        target.search_img = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'search_img'", ImageView.class);
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
        // btn_choose is fetched once as a plain View so the same instance serves both the field
        // and the click listener, and it is kept for unbind.
        btnChooseView = Utils.findRequiredView(source, R.id.btn_choose, "field 'btn_choose' and method 'btn_chooseClicked'");
        target.btn_choose = Utils.castView(btnChooseView, R.id.btn_choose, "field 'btn_choose'", LinearLayout.class);
        // The debouncing listener filters out rapid repeated clicks before calling
        // btn_chooseClicked.
        btnChooseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_chooseClicked();
            }
        });
        target.mAbPullListView = Utils.findRequiredViewAsType(source, R.id.mAbPullListView, "field 'mAbPullListView'", AbPullListView.class);
        target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YangMao target = this.target;
        // A null target marks bindings as already cleared, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title_bar = null;
        target.btn_search = null;
        target.search_img = null;
        target.search_tv = null;
        target.btn_choose = null;
        target.mAbPullListView = null;
        target.cdd_run = null;

        // Removing the listener stops the button from keeping a reference to the cleared target.
        btnChooseView.setOnClickListener(null);
        btnChooseView = null;
    }
}
