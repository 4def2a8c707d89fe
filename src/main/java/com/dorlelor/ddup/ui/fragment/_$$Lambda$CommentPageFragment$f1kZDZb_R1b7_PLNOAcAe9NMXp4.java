/*
 * Adapts CommentPageFragment._lambda$requestData$27$CommentPageFragment to a j$ Function. apply
 * casts its input to List, hands it to that method on the held fragment and returns the same list.
 */
package com.dorlelor.ddup.ui.fragment;

import j$.util.function.Function;

import java.util.List;

public final class _$$Lambda$CommentPageFragment$f1kZDZb_R1b7_PLNOAcAe9NMXp4 implements Function {
    /**
     * Set once by the constructor; apply calls into it on every use.
     */
    public final CommentPageFragment fragment;

    public _$$Lambda$CommentPageFragment$f1kZDZb_R1b7_PLNOAcAe9NMXp4(CommentPageFragment commentPageFragment) {
        this.fragment = commentPageFragment;
    }

    @Override
    public final Object apply(Object obj) {
        CommentPageFragment commentPageFragment = this.fragment;
        List list = (List) obj;
        commentPageFragment._lambda$requestData$27$CommentPageFragment(list);
        return list;
    }
}
