/*
 * SingleObserver whose callbacks do nothing, so subclasses override only the events they need.
 * Errors are dropped unless onError is overridden.
 */
package com.dorlelor.ddup.util;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseSingleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
