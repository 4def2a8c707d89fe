/*
 * Six single-character boxes form a verification-code input in which only the box at
 * currentInputIndex can take focus. Typing into a box moves the index and focus to the next box.
 * Pressing delete in an already empty box clears the previous box and moves back to it. The
 * container takes every touch, so a tap reopens the keyboard on the current box instead of the
 * tapped one, and focus moves report the joined text of all boxes to the optional TextListener.
 */
package com.dorlelor.ddup.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.ddup.databinding.ViewCodeInputBinding;

public class CodeInputView extends FrameLayout {

    public interface TextListener {
        void onTextChanged(CharSequence text);
    }

    public ViewCodeInputBinding binding;
    private TextListener textListener;

    public CodeInputView(@NonNull Context context) {
        super(context);
        init();
    }

    public CodeInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The array order is the on-screen order; currentInputIndex starts at 0 and indexes it.
     */
    private EditText[] verifyCodeViews;
    private int currentInputIndex;

    private void init() {
        binding = ViewCodeInputBinding.inflate(LayoutInflater.from(getContext()), this, true);

        verifyCodeViews = new EditText[]{binding.etVerifyCode1, binding.etVerifyCode2, binding.etVerifyCode3,
                binding.etVerifyCode4, binding.etVerifyCode5, binding.etVerifyCode6};
        for (int i = 0; i < verifyCodeViews.length; i++) {
            final int currentIndex = i;
            verifyCodeViews[i].setOnKeyListener(new OnKeyListener() {

                // Records whether the box was empty at the delete key's ACTION_DOWN. If box 3
                // holds "7", the press removes it, so the box is also empty at ACTION_UP; because
                // the flag is false, box 2 is left alone.
                private boolean isEmptyBeforeDown = false;

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Delete on an already empty box clears the previous box and moves focus back to it
                    if (KeyEvent.KEYCODE_DEL == keyCode && event.getAction() == KeyEvent.ACTION_UP &&
                            isEmptyBeforeDown && TextUtils.isEmpty(verifyCodeViews[currentIndex].getText()) &&
                            currentIndex != 0) {
                        // For every box but the last, clearing it fires no report from its text
                        // watcher, so onTextChanged is called explicitly below.
                        verifyCodeViews[currentIndex - 1].setText("");
                        currentInputIndex = currentIndex - 1;
                        updateFocusable();

                        onTextChanged();
                    } else if (KeyEvent.KEYCODE_DEL == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                        isEmptyBeforeDown = TextUtils.isEmpty(verifyCodeViews[currentIndex].getText());
                    }
                    // Returning false lets the EditText still handle the key itself, including the
                    // deletion.
                    return false;
                }
            });

            verifyCodeViews[i].addTextChangedListener(new TextAdapterWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a box never moves focus; the last box keeps focus and reports both
                    // when filled and when cleared.
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Filling index 1 moves the index to 2; the last box has no next box, so
                        // it keeps focus.
                        if (currentIndex < verifyCodeViews.length - 1) {
                            currentInputIndex = currentIndex + 1;
                            updateFocusable();

                            CodeInputView.this.onTextChanged();
                        } else {
                            CodeInputView.this.onTextChanged();
                        }
                    } else if (currentIndex == verifyCodeViews.length - 1) {
                        CodeInputView.this.onTextChanged();
                    }
                }
            });
        }

        updateFocusable();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every touch to onTouchEvent, so the child boxes never receive taps
        // directly.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reapplies the focus rules on every touch event, so focus returns to the current box even
        // if it moved away.
        updateFocusable();

        if (event.getAction() == MotionEvent.ACTION_UP) {
            KeyboardUtils.showSoftInput(verifyCodeViews[currentInputIndex]);
        }
        return true;
    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    /**
     * Joins the boxes in display order; empty boxes add nothing, so a partly filled code is
     * returned shorter than six characters.
     */
    public String getText() {
        StringBuilder stringBuilder = new StringBuilder();
        for (EditText editText : verifyCodeViews) {
            stringBuilder.append(editText.getText());
        }
        return stringBuilder.toString();
    }

    /**
     * Builds the same string as getText; with no listener set, the change is silently dropped.
     */
    private void onTextChanged() {
        StringBuilder stringBuilder = new StringBuilder();
        for (EditText editText : verifyCodeViews) {
            stringBuilder.append(editText.getText());
        }

        if (textListener != null) {
            textListener.onTextChanged(stringBuilder.toString());
        }
    }

    /**
     * Only the current box stays focusable in touch mode, so focus cannot land on any other box.
     */
    private void updateFocusable() {
        for (int i = 0; i < verifyCodeViews.length; i++) {
            verifyCodeViews[i].setFocusableInTouchMode(i == currentInputIndex);
        }
        verifyCodeViews[currentInputIndex].requestFocus();
    }
}
