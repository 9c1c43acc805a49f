/*
 * Builds a bottom-anchored, full-width dialog around one DatePickerView wheel, filled with a fixed
 * option list chosen by kind. As the user scrolls, the wheel's own select callback keeps selected
 * current. show seeds selected and loads the wheel, and the confirm button passes selected to the
 * listener and then dismisses. show is the only place that opens the dialog and sets selected, so
 * it must run before any confirmation.
 */
package com.lorvavio.cdd.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvavio.common.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom dialog with one wheel of fixed options: kind 1 the driving-licence classes, kind 2 how
 * often the licence was renewed. Confirming hands the option on the wheel to the listener.
 */
public class SelectPickerDialog {

    public interface OnSelectListener {
        void onSelected(String option);
    }

    private static final String[] LICENSE_TYPES = {"A1-大型客车", "A2-牵引车", "A3-城市公交车", "B1-中型客车",
            "B2-大型货车", "C1-小型汽车", "C2-小型自动挡汽车"};
    private static final String[] CHANGE_COUNTS = {"未换过", "换过一次", "换过两次"};

    private final Dialog dialog;
    private final DatePickerView picker;
    private final List<String> options;
    private String selected;

    public SelectPickerDialog(Context context, OnSelectListener listener, int kind) {
        // Any kind other than 1 falls to the renewal counts. Arrays.asList gives a fixed-size
        // view, which is why show hands the wheel a fresh ArrayList copy.
        options = Arrays.asList(kind == 1 ? LICENSE_TYPES : CHANGE_COUNTS);
        dialog = new Dialog(context, R.style.time_dialog);
        // Back presses and outside taps do nothing, so only the cancel and confirm views close it.
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_select_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets the width to the full display width in pixels so the bottom sheet spans the screen
        // whatever width the style gives.
        params.width = metrics.widthPixels;
        window.setAttributes(params);

        picker = (DatePickerView) dialog.findViewById(R.id.select_pv);
        // The wheel reports each option it stops on, so selected always matches what is showing.
        picker.setOnSelectListener(text -> selected = text);
        ((TextView) dialog.findViewById(R.id.tv_cancle)).setOnClickListener(v -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.tv_select)).setOnClickListener(v -> {
            listener.onSelected(selected);
            dialog.dismiss();
        });
    }

    /** Whether the wheel wraps around; set it before show. */
    public void setLoop(boolean isLoop) {
        picker.setIsLoop(isLoop);
    }

    /** Opens the dialog on current when it is one of the options, else on the first option. */
    public void show(String current) {
        // With kind 2, show("换过一次") opens on index 1. show(null) or any unknown text opens on
        // "未换过", and confirming without scrolling hands that text back.
        selected = options.contains(current) ? current : options.get(0);
        picker.setData(new ArrayList<>(options));
        picker.setSelected(options.indexOf(selected));
        // Scrolling is switched off only for a single option; both arrays here hold more than one,
        // so it stays on.
        picker.setCanScroll(options.size() > 1);
        dialog.show();
    }
}
