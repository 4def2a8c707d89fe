/*
 * SingleObserver with empty callbacks, so subclasses override only the events they need. An error
 * that isn't overridden is silently dropped.
 */
package com.dorlelor.baseapp.util.adapter;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public class BaseSingleObserver<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onSuccess(T value) {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

}
