/*
 * Orders MsgEditText.MyTextSpan values through IssueCommentFragment._lambda$onSendClick$16,
 * passing along the Editable captured at construction. It implements both java.util.Comparator and
 * j$.util.Comparator. Its default combinators are forwarded to Comparator$_CC helpers with this
 * instance as the base ordering.
 */
package com.dorlelor.ddup.ui.fragment;

import android.text.Editable;

import com.dorlelor.ddup.ui.widget.MsgEditText;

import j$.util.Comparator$_CC;
import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

import java.util.Comparator;

public final class _$$Lambda$IssueCommentFragment$XkmJ_hX_TOn27neBD9eyIcCiuQ4 implements Comparator, j$.util.Comparator {
    /**
     * Captured by the constructor, so each Editable needs its own comparator and no shared
     * instance exists. The Editable's contents at comparison time can affect results.
     */
    public final Editable editable;

    public _$$Lambda$IssueCommentFragment$XkmJ_hX_TOn27neBD9eyIcCiuQ4(Editable editable) {
        this.editable = editable;
    }

    @Override
    public Comparator reversed() {
        // This and the six overrides that follow only forward to Comparator$_CC; compare alone
        // decides the order.
        return Comparator$_CC.$default$reversed(this);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction toDoubleFunction) {
        return Comparator$_CC.$default$thenComparingDouble(this, toDoubleFunction);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction toIntFunction) {
        return Comparator$_CC.$default$thenComparingInt(this, toIntFunction);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction toLongFunction) {
        return Comparator$_CC.$default$thenComparingLong(this, toLongFunction);
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The Editable goes first, then both spans. Each span is cast to MyTextSpan, so other
        // types throw ClassCastException.
        return IssueCommentFragment._lambda$onSendClick$16(this.editable, (MsgEditText.MyTextSpan) obj, (MsgEditText.MyTextSpan) obj2);
    }
}
