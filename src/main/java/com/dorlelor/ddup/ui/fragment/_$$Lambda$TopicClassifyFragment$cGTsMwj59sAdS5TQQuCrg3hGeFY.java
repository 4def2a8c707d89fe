/*
 * An RxJava Function that passes each PostTopic to TopicClassifyFragment._lambda$requestData$8 and
 * then emits that same object.
 */
package com.dorlelor.ddup.ui.fragment;

import com.dorlelor.ddup.data.bean.PostTopic;

import io.reactivex.rxjava3.functions.Function;

public final class _$$Lambda$TopicClassifyFragment$cGTsMwj59sAdS5TQQuCrg3hGeFY implements Function {
    /**
     * No fields, so one shared instance serves every stream.
     */
    public static final _$$Lambda$TopicClassifyFragment$cGTsMwj59sAdS5TQQuCrg3hGeFY INSTANCE = new _$$Lambda$TopicClassifyFragment$cGTsMwj59sAdS5TQQuCrg3hGeFY();

    @Override
    public final Object apply(Object obj) throws Throwable {
        PostTopic postTopic = (PostTopic) obj;
        TopicClassifyFragment._lambda$requestData$8(postTopic);
        return postTopic;
    }
}
