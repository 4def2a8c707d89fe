/*
 * Keeps the latest value and pushes non-null updates to subscribers through one shared hot
 * Observable.
 */
package com.dorlelor.baseapp.util;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Optional;

public class RxLiveData<T> {

    public final Observable<T> observable;
    public ObservableEmitter<T> emitter;
    public Disposable disposable;

    public T value;

    public RxLiveData() {
        // autoConnect(0) connects at construction. The create lambda therefore runs at once and
        // stores the emitter, and the connection's Disposable is stored too, before any subscriber
        // arrives.
        this.observable = Observable.<T>create(emitter -> RxLiveData.this.emitter = emitter)
                .publish().autoConnect(0, disposable -> {
                    RxLiveData.this.disposable = disposable;
                });
    }

    public Observable<T> getObservable() {
        return observable;
    }

    public void postData(T value) {
        this.value = value;
        // A null value is stored but not emitted. Subscribers receive only values posted after
        // they subscribe, so a late subscriber reads the current value through getValue.
        if (emitter != null && value != null) {
            emitter.onNext(value);
        }
    }

    public T getValue() {
        return value;
    }

    public Optional<T> optValue() {
        return Optional.ofNullable(value);
    }

}
