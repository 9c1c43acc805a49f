/*
 * Single-button dialog with a title, a message view that can show a hint and prefilled text, and a
 * button whose label may be overridden. The button hands the root view and dialog to the listener,
 * or just dismisses when none is set.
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
import android.widget.Button;
import android.widget.TextView;

import com.lorvavio.R;

public class DialogOneBtnOneEdit extends DialogFragment {
	public interface ButtonClickListener {
		void onClick(View v, Dialog dialog);
	}

	/**
	 * Static, so the latest newInstance call sets the listener for every instance of this class.
	 */
	private static ButtonClickListener clickListener;

	public static DialogOneBtnOneEdit newInstance(String title, String hint, String message, String btnPositive, ButtonClickListener listener) {
		DialogOneBtnOneEdit dialogOneBtn = new DialogOneBtnOneEdit();

		Bundle args = new Bundle();
		args.putString("title", title);
        // This key must match the one read back in onCreateDialog.
        args.putString("hiht", hint);
		args.putString("message", message);
		args.putString("btnPositive", btnPositive);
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

		View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_one_btn_one_edit, null);
		String title = getArguments().getString("title");
		String hint = getArguments().getString("hiht");
		String message = getArguments().getString("message");

        TextView titleTV = (TextView) view.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) view.findViewById(R.id.dialog_message);
		if (title != null && title.length() > 0) {
			titleTV.setText(title);
		}

        // Hint and text both go to the same dialog_message view; each branch turns on scrolling,
        // so either one is enough to enable it.
        if (hint != null && hint.length() > 0) {
            messageTV.setHint(hint);
            messageTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

		if (message != null && message.length() > 0) {
			messageTV.setText(message);
			messageTV.setMovementMethod(ScrollingMovementMethod.getInstance());
		}

		Button okBtn = (Button) view.findViewById(R.id.dialog_ok);
		String btnPositive = getArguments().getString("btnPositive");
		// A null label, or one that is blank after trimming, keeps the layout's default button
		// text.
		if (btnPositive != null && !btnPositive.trim().isEmpty()) {
			okBtn.setText(btnPositive);
		}

        okBtn.setOnClickListener(v -> {
			if (clickListener != null) {
				// The root view is passed so the listener can find dialog_message in it and read
				// its contents.
				clickListener.onClick(view, dialog);
			} else {
				dialog.dismiss();
			}
		});

		dialog.setContentView(view);

		return dialog;
	}

}
