/*
 * Lets a caller subscribe to an Observable of T while overriding only the callbacks it needs.
 */
package com.dorlelor.baseapp.util.adapter;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Every callback is a no-op, so subclasses override only what they need. Errors are dropped unless
 * onError is overridden.
 */
public class BaseObserver<T> implements Observer<T> {
    /**
     * The Disposable is not kept; override this to store it if the subscription must be cancelled.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
