package com.lorvavio.cdd.ui.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lorvavio.cdd.main.R;

/**
 * Adds a clear button to a text field. The right compound drawable is shown only while the field
 * has focus and contains text, and tapping inside it empties the field. Focus and text-change
 * callbacks registered at construction keep that visibility in step, and the touch handler checks
 * the tap position against the drawable's area.
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * clean icon
     */
    private Drawable clearIcon;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }


    private void initClearIcon() {
        //获取右侧drawable
        Drawable[] drawables = getCompoundDrawables();
        // Index 2 is the right-hand drawable; one set in XML is reused, otherwise the default
        // clear icon is loaded.
        clearIcon = drawables[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.icon_et_clean);
        }
        //设置宽、高
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认隐藏
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        //监听文本
        addTextChangedListener(this);
    }

    /**
     * touch event, clears the text when the clear icon is tapped
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Acts only on finger up and only while the icon is shown. The x range is the strip
        // between the text area's right edge and the view's inner right padding, where the
        // drawable sits. Clearing triggers onTextChanged, which hides the icon.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable icon = getCompoundDrawables()[2];
            //trigger while clearIcon show and touch within the region of clearIcon
            boolean touched = icon != null &&
                    (event.getX() > (getWidth() - getTotalPaddingRight()))
                    && (event.getX() < (getWidth() - getPaddingRight()));
            if (touched) {
                this.setText("");
            }
        }
        // The event still goes to EditText so that focus and cursor handling keep working.
        return super.onTouchEvent(event);
    }

    /**
     * focusChange
     */
    @Override
    public void onFocusChange(View arg0, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

    }

    /**
     * set clearIcon visibility
     * @param visible visible iff true
     */
    private void setClearIconVisible(boolean visible) {
        // Keeps the other three compound drawables and swaps only the right one. The bounds were
        // set once in initClearIcon because setCompoundDrawables does not set them.
        Drawable rightIcon = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field is unfocused leaves the icon hidden until focus returns.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }



}
