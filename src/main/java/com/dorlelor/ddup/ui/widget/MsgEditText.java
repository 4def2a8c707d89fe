/*
 * Edit text for comments with @-mentions. addAtSpan inserts the mention at the cursor, covers it
 * with a MyTextSpan that holds a colour, the inserted text and a user id, and moves the cursor
 * past it. The spans' getters give the text and id back later. Every selection change, including
 * cursor moves from typing, runs the registered Runnable.
 */
package com.dorlelor.ddup.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dorlelor.ddup.R;

/**
 * An input for comments that holds @-mentions: each mention is marked by a MyTextSpan that knows the
 * text shown and the user it names. A listener hears every cursor move.
 */
public class MsgEditText extends AppCompatEditText {

    /**
     * Null until set; only one listener is kept, and a new one replaces the old.
     */
    private Runnable selectChangedListener;

    public MsgEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectChangedListener(Runnable selectChangedListener) {
        this.selectChangedListener = selectChangedListener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Also called from the constructor, before a listener can be set.
        if (selectChangedListener != null) {
            selectChangedListener.run();
        }
    }

    /**
     * Inserts prefix + name at the cursor, marks it as a mention of userId and puts the cursor after
     * it. For example "@" and "Ann" insert "@Ann".
     */
    public void addAtSpan(String prefix, String name, String userId) {
        Editable content = getText();
        String showText = prefix + name;
        // With a range selected the mention goes in at the start of the range, and the selected
        // text stays after it.
        int start = getSelectionStart();
        content.insert(start, showText);
        // EXCLUSIVE_EXCLUSIVE: text typed right before or after the mention is not covered by its
        // span or coloured.
        content.setSpan(new MyTextSpan(getResources().getColor(R.color.blue_2787FF), showText, userId),
                start, start + showText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Moving the cursor fires onSelectionChanged, so the listener runs once the mention is in
        // place.
        setSelection(start + showText.length());
    }

    /**
     * Colours one mention and keeps the text it was made with, so an edited mention can be told
     * apart.
     */
    public static class MyTextSpan extends ForegroundColorSpan {
        /**
         * Fixed at creation; it does not follow later edits of the text the span covers.
         */
        private final String showText;
        private final String userId;

        public MyTextSpan(int color, String showText, String userId) {
            super(color);
            this.showText = showText;
            this.userId = userId;
        }

        public String getShowText() {
            return showText;
        }

        public String getUserId() {
            return userId;
        }
    }
}
