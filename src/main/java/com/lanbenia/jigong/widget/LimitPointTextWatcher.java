/*
 * Attaches to an EditText and, after every edit, hands the field, its current text and the decimal
 * limit to UiUtils.limitDecimals, which applies the limit. The other two TextWatcher callbacks do
 * nothing.
 */
package com.lanbenia.jigong.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.UiUtils;

/**
 * Keeps at most the given number of decimals in a number input.
 */
public class LimitPointTextWatcher implements TextWatcher {
    public final EditText editText;
    public final int decimals;

    public LimitPointTextWatcher(EditText editText, int decimals) {
        this.editText = editText;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        UiUtils.limitDecimals(editText, s, decimals);
    }
}
