/*
 * Lets a TextWatcher be written by overriding a single method, most often afterTextChanged.
 */
package com.dorlelor.corelib.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Empty callbacks so subclasses override only the TextWatcher events they need.
 */
public class TextAdapterWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Editing s here calls the watchers again, so an override that edits it needs a stop
     * condition.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }
}
