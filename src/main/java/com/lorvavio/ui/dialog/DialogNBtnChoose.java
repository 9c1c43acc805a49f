/*
 * Dialog fragment that shows one row per string passed to newInstance; tapping a row posts a
 * TaggedMessage with the dialog's id and that row's text on the default EventBus, then dismisses.
 * Items, default name and id travel in the arguments bundle, so they survive re-creation of the
 * fragment.
 */
package com.lorvavio.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvavio.R;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.widget.DialogNBtnItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class DialogNBtnChoose extends DialogFragment {
	public static DialogNBtnChoose newInstance(ArrayList<String> items, String defaultName, int id) {
		DialogNBtnChoose f = new DialogNBtnChoose();

		Bundle args = new Bundle();
		args.putStringArrayList("items", items);
		args.putString("name", defaultName);
		args.putInt("id", id);
		f.setArguments(args);

		return f;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// 初始化Dialog
		Activity activity = this.getActivity();
		// Climbs to the outermost parent activity so the dialog window is built on the top-level
		// activity.
		while (activity.getParent() != null) {
			activity = activity.getParent();
		}
		final Dialog dialog = new Dialog(activity, R.style.dialog_simple);
		// Outside taps do not close it, but setCancelable(true) below still lets the back key
		// dismiss it.
		dialog.setCanceledOnTouchOutside(false);

		View dialogview = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_n_btn_choose, null);
        ArrayList<String> items = getArguments().getStringArrayList("items");
        String defaultName = getArguments().getString("name");
        int id = getArguments().getInt("id");

        LinearLayout view = (LinearLayout)dialogview.findViewById(R.id.dialog_body);
        view.removeAllViews();

        DialogNBtnItem item = null;
        // items must be non-null or size() throws. Only the last row gets true as bindItem's third
        // argument; apart from that both branches post the same message, with id and text captured
        // per row.
        for(int i=0; i<items.size(); i++) {
            String text = items.get(i);
            item = new DialogNBtnItem(activity);
            if (i == items.size() - 1) {
                item.bindItem(text, defaultName, true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new TaggedMessage(id, text));
                        dialog.dismiss();
                    }
                });
            } else {
                item.bindItem(text, defaultName, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new TaggedMessage(id, text));
                        dialog.dismiss();
                    }
                });
            }
            view.addView(item);
        }

        dialog.setContentView(dialogview);
		dialog.setCancelable(true);

		return dialog;
	}

}
