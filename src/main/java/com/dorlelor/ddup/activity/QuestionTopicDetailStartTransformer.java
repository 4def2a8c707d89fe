/*
 * Passes the Single to a static helper in QuestionTopicDetailActivity, discards any result, and
 * returns the same Single unchanged, so compose() with the shared INSTANCE keeps the original
 * stream.
 */
package com.dorlelor.ddup.activity;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public final class QuestionTopicDetailStartTransformer implements SingleTransformer {
    public static final QuestionTopicDetailStartTransformer INSTANCE = new QuestionTopicDetailStartTransformer();

    @Override
    public final SingleSource apply(Single single) {
        QuestionTopicDetailActivity._lambda$start$0(single);
        return single;
    }
}
