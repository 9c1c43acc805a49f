package com.lorvavio.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvavio.R;

/**
 * Dialog with a title, one edit field (R.id.dialog_message) and two buttons. Each listener gets
 * the dialog's content view, so it can read the field, and the dialog, which it dismisses itself.
 */
public class DialogTwoBtnOneEdit extends DialogFragment {
	public interface ButtonClickListener {
		void onClick(View v, Dialog dialog);
	}

	/**
	 * Static like DialogTwoBtn's: the newest newInstance call sets the listeners for every instance.
	 */
	private static ButtonClickListener okListener;
	private static ButtonClickListener cancelListener;

	public static DialogTwoBtnOneEdit newInstance(String title, String hint, ButtonClickListener okListener, ButtonClickListener cancelListener) {
		return newInstance(title, hint, "", 1, "", "", cancelListener, okListener);
	}

	/**
	 * message is the field's starting text and lines its line count; the cancel button and its
	 * listener come before the ok button and its listener. Blank labels keep the layout's texts.
	 */
	public static DialogTwoBtnOneEdit newInstance(String title, String hint, String message, int lines, String btnCancel, String btnOk,
												  ButtonClickListener cancelListener, ButtonClickListener okListener) {
		DialogTwoBtnOneEdit dialog = new DialogTwoBtnOneEdit();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("hint", hint);
		args.putString("message", message);
		args.putInt("lines", lines);
		args.putString("btnCancel", btnCancel);
		args.putString("btnOk", btnOk);
		dialog.setArguments(args);
		DialogTwoBtnOneEdit.okListener = okListener;
		DialogTwoBtnOneEdit.cancelListener = cancelListener;
		return dialog;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Activity activity = this.getActivity();
		while (activity.getParent() != null) {
			activity = activity.getParent();
		}
		final Dialog dialog = new Dialog(activity, R.style.dialog_simple);
		dialog.setCanceledOnTouchOutside(false);

		View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_two_btn_one_edit, null);
		Bundle args = getArguments();
		TextView titleTV = (TextView) view.findViewById(R.id.dialog_title);
		EditText editText = (EditText) view.findViewById(R.id.dialog_message);
		Button okBtn = (Button) view.findViewById(R.id.dialog_ok);
		Button cancelBtn = (Button) view.findViewById(R.id.dialog_cancel);

		String title = args.getString("title");
		if (title != null && title.length() > 0) {
			titleTV.setText(title);
		}
		String hint = args.getString("hint");
		if (hint != null && hint.length() > 0) {
			editText.setHint(hint);
		}
		String message = args.getString("message");
		if (message != null && message.length() > 0) {
			editText.setText(message);
			editText.setSelection(message.length());
		}
		int lines = args.getInt("lines", 1);
		if (lines <= 1) {
			editText.setSingleLine(true);
		} else {
			editText.setMaxLines(lines);
		}
		String btnOk = args.getString("btnOk");
		if (btnOk != null && !btnOk.trim().isEmpty()) {
			okBtn.setText(btnOk);
		}
		String btnCancel = args.getString("btnCancel");
		if (btnCancel != null && !btnCancel.trim().isEmpty()) {
			cancelBtn.setText(btnCancel);
		}

		okBtn.setOnClickListener(v -> {
			if (okListener != null) {
				okListener.onClick(view, dialog);
			} else {
				dialog.dismiss();
			}
		});
		cancelBtn.setOnClickListener(v -> {
			if (cancelListener != null) {
				cancelListener.onClick(view, dialog);
			} else {
				dialog.dismiss();
			}
		});

		dialog.setContentView(view);
		return dialog;
	}
}
