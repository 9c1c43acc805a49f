/*
 * Placeholder panel with two modes sharing one body, image and message. showEmpty fills them from
 * the empty settings and shows only the empty button, showError does the same from the error
 * settings with only the error button, and hide removes the body. Settings come from setConfig or
 * setEmptyConfig and listeners from the two setters. Only the attribute-set constructor inflates
 * empty_error_layout, so the single-argument one leaves the views null.
 */
package com.lorvavio.cdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavio.common.R;
import com.lorvavio.util.StringUtils;

public class EmptyErrorView extends FrameLayout {
    private final Context context;
    private View.OnClickListener emptyClickListener = null;
    private View.OnClickListener errorClickListener = null;

    private RelativeLayout body;
    private ImageView image;
    private TextView messageView;
    private Button emptyButton;
    private Button errorButton;

    /**
     * These defaults mean no message and no image; an empty button text together with a listener
     * shows the button with its current label.
     */
    private String emptyMessage = "";
    private String errorMessage = "";
    private String emptyButtonText = "";
    private String errorButtonText = "";
    private int emptyImageRes = 0;
    private int errorImageRes = 0;

    public EmptyErrorView(Context context) {
        super(context);
        this.context = context;
    }

    public EmptyErrorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.empty_error_layout, this);

        body = (RelativeLayout) findViewById(R.id.empty_body);
        image = (ImageView) findViewById(R.id.empty_img);
        messageView = (TextView) findViewById(R.id.empty_tv);
        emptyButton = (Button) findViewById(R.id.empty_btn);
        errorButton = (Button) findViewById(R.id.error_btn);
    }

    /**
     * Only stores the settings for both modes: nothing changes on screen until showEmpty or
     * showError, and listeners are left as they are. An image id of 0 means no image.
     */
    public void setConfig(String emptyMessage, int imgId1, String emptyBtnText, String errorMessage, int imgId2, String errorBtnText) {
        this.emptyMessage = emptyMessage;
        this.emptyImageRes = imgId1;
        this.emptyButtonText = emptyBtnText;

        this.errorMessage = errorMessage;
        this.errorImageRes = imgId2;
        this.errorButtonText = errorBtnText;
    }

    public void setEmptyConfig(String emptyMessage, int emptyRes, String emptyButtonText, OnClickListener listener) {
        this.emptyMessage = emptyMessage;
        this.emptyImageRes = emptyRes;
        this.emptyButtonText = emptyButtonText;
        // A null listener keeps the previous one rather than clearing it.
        if (listener != null)
            this.emptyClickListener = listener;
        showEmpty();
    }

    public void setOnEmptyClickListener(OnClickListener onEmptyClickListener) {
        this.emptyClickListener = onEmptyClickListener;
        // Attached right away, so the button responds whenever it is visible, not only after
        // showEmpty.
        emptyButton.setOnClickListener(onEmptyClickListener);
    }

    public void setOnErrorClickListener(OnClickListener onErrorClickListener) {
        this.errorClickListener = onErrorClickListener;
        errorButton.setOnClickListener(onErrorClickListener);
    }

    public void hide() {
        body.setVisibility(GONE);
    }

    public void showEmpty() {
        body.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(emptyMessage)) {
            messageView.setText(emptyMessage);
            messageView.setVisibility(VISIBLE);
        } else {
            messageView.setText("");
            messageView.setVisibility(View.GONE);
        }

        if (emptyImageRes != 0) {
            image.setBackgroundResource(emptyImageRes);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        // Without a listener or with null text the button is hidden. Empty text shows it with
        // whatever label it already has, and any other text is set and the listener re-attached.
        if (emptyClickListener == null) {
            emptyButton.setVisibility(View.GONE);
        } else if(emptyButtonText == null) {
            emptyButton.setVisibility(View.GONE);
        } else if (emptyButtonText.equals("")) {
            emptyButton.setVisibility(VISIBLE);
        } else {
            emptyButton.setText(emptyButtonText);
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setOnClickListener(emptyClickListener);
        }

        // The two buttons are exclusive: the other mode's button is always hidden.
        errorButton.setVisibility(View.GONE);
    }

    public void showError() {
        body.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(errorMessage)) {
            messageView.setText(errorMessage);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setText("");
            messageView.setVisibility(View.GONE);
        }

        if (errorImageRes != 0) {
            image.setBackgroundResource(errorImageRes);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }

        emptyButton.setVisibility(View.GONE);

        // These are the same rules as for the empty button, except that the listener is not
        // re-attached here; setOnErrorClickListener, the only place that sets errorClickListener,
        // has already attached it.
        if (errorClickListener == null) {
            errorButton.setVisibility(View.GONE);
        } else if(errorButtonText == null) {
            errorButton.setVisibility(View.GONE);
        } else if (errorButtonText.equals("")) {
            errorButton.setVisibility(VISIBLE);
        } else {
            errorButton.setText(errorButtonText);
            errorButton.setVisibility(View.VISIBLE);
        }
    }
}
