/*
 * Binds TicketDetail2's views and click handlers through ButterKnife. The constructor finds each
 * required view under the source root, fills the target's fields and attaches debounced listeners
 * that call ticket_descClicked, ticket_entClicked, btn_commentClicked and btn_shareClicked. The
 * four clickable views are also held here, so unbind can detach their listeners after it clears
 * the target's fields; unbind may run only once.
 */
package com.lorvavio.cdd.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.widget.CddRun;
import com.lorvavio.cdd.widget.EmptyErrorView;
import com.lorvavio.cdd.widget.TitleBar;

public class TicketDetail2_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind call sees this and throws.
     */
    private TicketDetail2 target;

    private View ticketDescView;

    private View ticketEntView;

    private View btnCommentView;

    private View btnShareView;

    @UiThread
    public TicketDetail2_ViewBinding(TicketDetail2 target) {
        // Searches the whole window through its decor view, so the ids must exist in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketDetail2_ViewBinding(final TicketDetail2 target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another type, and the
        // message names the field, so a layout without one of these ids fails right here.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        // ticket_desc is both a field and a click target, so one lookup serves the cast and the
        // listener; ticket_ent below works the same way.
        view = Utils.findRequiredView(source, R.id.ticket_desc, "field 'ticket_desc' and method 'ticket_descClicked'");
        target.ticket_desc = Utils.castView(view, R.id.ticket_desc, "field 'ticket_desc'", TextView.class);
        ticketDescView = view;
        // The debounced listener drops quick repeat clicks, so a double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ticket_descClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ticket_ent, "field 'ticket_ent' and method 'ticket_entClicked'");
        target.ticket_ent = Utils.castView(view, R.id.ticket_ent, "field 'ticket_ent'", TextView.class);
        ticketEntView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ticket_entClicked();
            }
        });
        target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
        target.empty_error_view = Utils.findRequiredViewAsType(source, R.id.empty_error_view, "field 'empty_error_view'", EmptyErrorView.class);
        target.cdd_run = Utils.findRequiredViewAsType(source, R.id.cdd_run, "field 'cdd_run'", CddRun.class);
        // btn_comment and btn_share get no field on the target, only a listener that forwards to
        // the handler.
        view = Utils.findRequiredView(source, R.id.btn_comment, "method 'btn_commentClicked'");
        btnCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_commentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'btn_shareClicked'");
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_shareClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before clearing the field, so the rest of the method can
        // still reach the target's fields.
        TicketDetail2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_bar = null;
        target.tv_name = null;
        target.tv_shop = null;
        target.tv_time = null;
        target.ticket_desc = null;
        target.ticket_ent = null;
        target.ll_ad = null;
        target.empty_error_view = null;
        target.cdd_run = null;

        // Detaching the listeners removes the views' references to the target's handlers, and each
        // view field is cleared after.
        ticketDescView.setOnClickListener(null);
        ticketDescView = null;
        ticketEntView.setOnClickListener(null);
        ticketEntView = null;
        btnCommentView.setOnClickListener(null);
        btnCommentView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
    }
}
