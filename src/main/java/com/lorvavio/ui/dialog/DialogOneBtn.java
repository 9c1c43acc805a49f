/*
 * Single-button message dialog: title and message come from the arguments bundle, and the button
 * calls the listener given to newInstance or, with none, just dismisses.
 */
package com.lorvavio.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorvavio.R;

public class DialogOneBtn extends DialogFragment {
	public interface ButtonClickListener {
		void onClick(View v, Dialog dialog);
	}

	/**
	 * Static, so all instances share it: each newInstance call replaces the listener for every
	 * DialogOneBtn, and it is not kept in the bundle.
	 */
	private static ButtonClickListener clickListener;

	public static DialogOneBtn newInstance(String title, String message, ButtonClickListener listener) {
		DialogOneBtn dialogOneBtn = new DialogOneBtn();

		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		dialogOneBtn.setArguments(args);

		clickListener = listener;

		return dialogOneBtn;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// 初始化Dialog
		Activity activity = this.getActivity();
		while (activity.getParent() != null) {
			activity = activity.getParent();
		}
		final Dialog dialog = new Dialog(activity, R.style.dialog_simple);
		dialog.setCanceledOnTouchOutside(false);

		View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_one_btn, null);
		String title = getArguments().getString("title");
		String message = getArguments().getString("message");

		// A null or empty title or message leaves the layout's own text in place.
		if (title != null && title.length() > 0) {
			TextView titleTV = (TextView) view.findViewById(R.id.dialog_title);
			titleTV.setText(title);
		}

		if (message != null && message.length() > 0) {
			TextView messageTV = (TextView) view.findViewById(R.id.dialog_message);
			messageTV.setText(message);
			// Longer messages stop at nine lines and scroll inside the view.
			messageTV.setMaxLines(9);
			messageTV.setMovementMethod(ScrollingMovementMethod.getInstance());
		}

		view.findViewById(R.id.dialog_ok).setOnClickListener(v -> {
			if (clickListener != null) {
				// The listener receives the inflated root view and the dialog and must dismiss the
				// dialog itself.
				clickListener.onClick(view, dialog);
			} else {
				dialog.dismiss();
			}
		});

		dialog.setContentView(view);

		return dialog;
	}

}
