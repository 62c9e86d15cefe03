/*
 * Hosts a single EditText, created in code and filling the frame's width, and exposes its contents
 * as plain strings. Callers needing listeners or input settings use getEditText directly.
 */
package com.android.zero.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Input field wrapping one EditText, written from its callers (EditProfileFragment, the binding
 * classes): text is read and set as a String, editText gives the inner field.
 */
public class ABEditText extends FrameLayout {
    private final EditText editText;

    public ABEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        // toString copies the current Editable, so later typing does not change the returned
        // String.
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
