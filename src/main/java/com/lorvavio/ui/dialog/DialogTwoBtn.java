/*
 * Two-button dialog fragment whose title, message, button labels and back-key behaviour come from
 * the arguments bundle, while the two listeners sit in static fields set by newInstance. Five
 * shorter overloads delegate to the seven-argument one, filling in null labels and listeners; all
 * default canCancel to true except the six-argument one, which passes false. Each button calls its
 * listener with the root view and dialog, or dismisses when it is null. For one fixed title, an
 * extra line with two clickable ranges is shown.
 */
package com.lorvavio.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lorvavio.R;
import com.lorvavio.event.TaggedMessage;
import com.lorvavio.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class DialogTwoBtn extends DialogFragment {
    public interface ButtonClickListener {
        void onClick2(View v, Dialog dialog);
    }

    /**
     * Static and shared by all instances: each newInstance call overwrites both, so an overload
     * that passes no negative listener clears the one set earlier.
     */
    private static ButtonClickListener positiveListener;
    private static ButtonClickListener negativeListener;

    public static DialogTwoBtn newInstance(String title, String message, ButtonClickListener positiveListener) {
        return newInstance(title, message, null, null, positiveListener, null, true);
    }

    public static DialogTwoBtn newInstance(String title, String message, ButtonClickListener positiveListener, ButtonClickListener negativeListener) {
        return newInstance(title, message, null, null, positiveListener, negativeListener, true);
    }

    public static DialogTwoBtn newInstance(String title, String message, String btnPositive, String btnNegative, ButtonClickListener positiveListener) {
        return newInstance(title, message, btnPositive, btnNegative, positiveListener, null, true);
    }

    public static DialogTwoBtn newInstance(String title, String message, ButtonClickListener positiveListener, ButtonClickListener negativeListener, boolean canCancel) {
        return newInstance(title, message, null, null, positiveListener, negativeListener, canCancel);
    }

    /**
     * The only overload that passes canCancel false, so the back key is swallowed.
     */
    public static DialogTwoBtn newInstance(String title, String message, String btnPositive, String btnNegative, ButtonClickListener positiveListener, ButtonClickListener negativeListener) {
        return newInstance(title, message, btnPositive, btnNegative, positiveListener, negativeListener, false);
    }

    public static DialogTwoBtn newInstance(String title, String message, String btnPositive, String btnNegative, ButtonClickListener positiveListener, ButtonClickListener negativeListener, boolean canCancel) {
        DialogTwoBtn dialogTwoBtn = new DialogTwoBtn();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("btnPositive", btnPositive);
        args.putString("btnNegative", btnNegative);
        args.putBoolean("canCancel", canCancel);
        dialogTwoBtn.setArguments(args);

        DialogTwoBtn.positiveListener = positiveListener;
        DialogTwoBtn.negativeListener = negativeListener;

        return dialogTwoBtn;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 初始化Dialog
        Activity activity = this.getActivity();
        // Walks to the outermost parent activity for the dialog window.
        while (activity.getParent() != null) {
            activity = activity.getParent();
        }
        final Dialog dialog = new Dialog(activity, R.style.dialog_simple);
        dialog.setCanceledOnTouchOutside(false);

        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.dialog_two_btn, null);
        TextView titleTV = (TextView) view.findViewById(R.id.dialog_title);
        TextView messageTV = (TextView) view.findViewById(R.id.dialog_message);
        TextView msgText = (TextView) view.findViewById(R.id.dialog_more);
        Button okBtn = (Button) view.findViewById(R.id.dialog_ok);
        Button cancelBtn = (Button) view.findViewById(R.id.dialog_cancel);
        String title = getArguments().getString("title");
        String message = getArguments().getString("message");

        if (title != null && title.length() > 0) {
            titleTV.setText(title);
        }

        if (message != null && message.length() > 0) {
            messageTV.setText(message);
            messageTV.setMaxLines(9);
            messageTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // Applies only when the title equals this fixed string exactly.
        if ("隐私政策与用户协议".equals(title)){
            messageTV.setGravity(Gravity.LEFT);
            msgText.setVisibility(View.VISIBLE);
            msgText.setGravity(Gravity.LEFT);
            msgText.setClickable(true);
            SpannableStringBuilder spannableString = new SpannableStringBuilder("查看完整版《用户协议》及《隐私政策》");
            // LinkMovementMethod routes taps to the ClickableSpans; without it the spans show but
            // never fire.
            msgText.setMovementMethod(LinkMovementMethod.getInstance());
            // Offsets are character indices into the string above, end exclusive: 5 to 11 and 12
            // to 18 each cover one bracketed name with its brackets, so changing the text means
            // updating them.
            spannableString.setSpan(new ShopAgreementSpan(), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UserAgreementSpan(), 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            msgText.setText(spannableString);
            cancelBtn.setTextColor(getResources().getColor(R.color.status_bar_color));
        }

        String btnPositive = getArguments().getString("btnPositive");
        String btnNegative = getArguments().getString("btnNegative");
        if (btnPositive != null && !btnPositive.trim().isEmpty()) {
            okBtn.setText(btnPositive);
        }
        if (btnNegative != null && !btnNegative.trim().isEmpty()) {
            cancelBtn.setText(btnNegative);
        }

        // Matches only this exact label; other labels keep the default color or the one set above.
        if (!StringUtils.isEmpty(btnNegative) && btnNegative.equals("继续支付")) {
            cancelBtn.setTextColor(getResources().getColor(R.color.dialog_btn_text_p));
        }

        okBtn.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick2(view, dialog);
            } else {
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(v ->{
            if (negativeListener != null) {
                negativeListener.onClick2(view, dialog);
            } else {
                dialog.dismiss();
            }
        });

        // When canCancel is false the key listener returns true for back, consuming it so the
        // dialog stays open; when it is true back cancels as usual. Outside taps never close it
        // either way.
        boolean canCancel = getArguments().getBoolean("canCancel");

        dialog.setContentView(view);

        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return !canCancel;
            }
            return false;
        });

        return dialog;
    }

    /**
     * Both spans post a TaggedMessage with the same two numbers and a fixed page address,
     * differing only in that address.
     */
    private class UserAgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            EventBus.getDefault().post(new TaggedMessage(10006, 1, "http://static-cdn.example/public/agreement/useragreement.html"));
        }
    }

    private class ShopAgreementSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {
            EventBus.getDefault().post(new TaggedMessage(10006, 1, "http://static-cdn.example/public/agreement/shopagreement.html"));
        }
    }
}
