/*
 * Lets a caller subscribe to a Completable while handling only the callbacks it cares about.
 */
package com.dorlelor.baseapp.util.adapter;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Every callback is a no-op, so subclasses override only what they need. Errors are dropped unless
 * onError is overridden.
 */
public class BaseCompletableObserver implements CompletableObserver {
    /**
     * The Disposable is dropped, so a subclass that wants to cancel must keep it here.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }
}
