/*
 * Connects a TicketComment screen to its layout through ButterKnife. The constructor looks up each
 * required view under the source root, stores it in the matching field of the target, and attaches
 * debounced click listeners that forward to the target's handler methods. Views that carry a
 * listener are also kept in this object's own fields so that unbind can later detach them. unbind
 * is the closing half of the pair: it clears the target's view fields and the listeners, and it
 * may run only once per binding.
 */
package com.lorvavio.cdd.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.LineBreakLayout;

public class TicketComment_ViewBinding implements Unbinder {
    /**
     * Screen being bound; unbind sets it to null, and that null is how a second unbind call knows
     * the binding was already cleared.
     */
    private TicketComment target;

    /**
     * Kept only so unbind can remove the click listener from this view; the same holds for the
     * other View fields below.
     */
    private View btnGoView;

    private View pic1View;

    private View pic2View;

    private View pic3View;

    private View bodyView;

    private View mainView;

    @UiThread
    public TicketComment_ViewBinding(TicketComment target) {
        // Uses the window's decor view as the search root, so every id must be found somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketComment_ViewBinding(final TicketComment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error message.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.breakLayout = Utils.findRequiredViewAsType(source, R.id.breakLayout, "field 'breakLayout'", LineBreakLayout.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        // The view is looked up once and then both cast into the field and given the listener,
        // since btn_go serves as a field and as a click target.
        view = Utils.findRequiredView(source, R.id.btn_go, "field 'btn_go' and method 'btn_goClicked'");
        target.btn_go = Utils.castView(view, R.id.btn_go, "field 'btn_go'", Button.class);
        btnGoView = view;
        // DebouncingOnClickListener drops quick repeat clicks, so a double tap calls btn_goClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_goClicked();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.ll_comment_none = Utils.findRequiredViewAsType(source, R.id.ll_comment_none, "field 'll_comment_none'", LinearLayout.class);
        target.ll_comment_has = Utils.findRequiredViewAsType(source, R.id.ll_comment_has, "field 'll_comment_has'", LinearLayout.class);
        target.breakLayout_has = Utils.findRequiredViewAsType(source, R.id.breakLayout_has, "field 'breakLayout_has'", LineBreakLayout.class);
        target.tv_comment_has_line = Utils.findRequiredViewAsType(source, R.id.tv_comment_has_line, "field 'tv_comment_has_line'", TextView.class);
        target.tv_comment_has = Utils.findRequiredViewAsType(source, R.id.tv_comment_has, "field 'tv_comment_has'", TextView.class);
        target.tv_fen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tv_fen'", TextView.class);
        target.ll_pic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'll_pic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pic_1, "field 'pic_1' and method 'pic_1Clicked'");
        target.pic_1 = Utils.castView(view, R.id.pic_1, "field 'pic_1'", SimpleDraweeView.class);
        pic1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pic_1Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.pic_2, "field 'pic_2' and method 'pic_2Clicked'");
        target.pic_2 = Utils.castView(view, R.id.pic_2, "field 'pic_2'", SimpleDraweeView.class);
        pic2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pic_2Clicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.pic_3, "field 'pic_3' and method 'pic_3Clicked'");
        target.pic_3 = Utils.castView(view, R.id.pic_3, "field 'pic_3'", SimpleDraweeView.class);
        pic3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pic_3Clicked();
            }
        });
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", ImageView.class);
        // body and main have no field on the target; they are bound only for their click handlers,
        // which is why the message names a method and no field.
        view = Utils.findRequiredView(source, R.id.body, "method 'bodyClicked'");
        bodyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bodyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.main, "method 'mainClicked'");
        mainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mainClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before clearing the field, so a second unbind call sees
        // null and throws instead of running twice.
        TicketComment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields lets the screen drop its view references once it is unbound.
        target.ratingBar = null;
        target.breakLayout = null;
        target.et_comment = null;
        target.btn_go = null;
        target.title = null;
        target.ll_comment_none = null;
        target.ll_comment_has = null;
        target.breakLayout_has = null;
        target.tv_comment_has_line = null;
        target.tv_comment_has = null;
        target.tv_fen = null;
        target.ll_pic = null;
        target.pic_1 = null;
        target.pic_2 = null;
        target.pic_3 = null;
        target.tip = null;

        // Removing each listener breaks the link from the views back to the target's handler
        // methods; each view field is cleared right after.
        btnGoView.setOnClickListener(null);
        btnGoView = null;
        pic1View.setOnClickListener(null);
        pic1View = null;
        pic2View.setOnClickListener(null);
        pic2View = null;
        pic3View.setOnClickListener(null);
        pic3View = null;
        bodyView.setOnClickListener(null);
        bodyView = null;
        mainView.setOnClickListener(null);
        mainView = null;
    }
}
