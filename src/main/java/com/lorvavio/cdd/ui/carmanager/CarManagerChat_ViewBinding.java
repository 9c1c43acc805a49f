/*
 * Binds CarManagerChat's title bar to its layout. The one-argument constructor searches the
 * window's decor view. unbind clears the field and throws if it is called a second time.
 */
package com.lorvavio.cdd.ui.carmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.TitleBar;

public class CarManagerChat_ViewBinding implements Unbinder {
    private CarManagerChat target;

    @UiThread
    public CarManagerChat_ViewBinding(CarManagerChat target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarManagerChat_ViewBinding(CarManagerChat target, View source) {
        this.target = target;

        // Throws if the layout has no title_bar view, so onCreate can use the field without a null
        // check.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarManagerChat target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
    }
}
