/*
 * Attaches a loading StatusDialog to an Observable, Single or Completable. The dialog is created
 * with its loading message when the transformer is built, shown on subscription, and closed when
 * the stream ends, fails or is disposed. One instance owns one dialog, so applying it to several
 * streams shares that dialog.
 */
package com.dorlelor.baseapp.util.adapter;

import android.content.Context;

import androidx.annotation.StringRes;

import com.dorlelor.baseapp.ui.dialog.StatusDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public class LoadingTransformer<T> implements ObservableTransformer<T, T>,
        SingleTransformer<T, T>, CompletableTransformer {
    public final StatusDialog dialog;

    /**
     * The message is set here, but nothing appears until a transformed stream is subscribed.
     */
    public LoadingTransformer(Context context, @StringRes int message) {
        this.dialog = new StatusDialog(context);
        this.dialog.loading(message);
    }

    /**
     * The isShowing guard means a call after the dialog has already closed does nothing.
     */
    public final void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * observeOn comes first so the later callbacks run on the main thread. The dialog closes on
     * complete, error or dispose.
     */
    @NonNull
    @Override
    public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
        // doOnSubscribe runs on the subscribing thread, because observeOn moves only downstream
        // events, so dialog.show() needs a subscription from the main thread.
        return upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dialog.show())
                .doOnDispose(this::dismissDialog)
                .doOnComplete(this::dismissDialog)
                .doOnError(throwable -> dismissDialog());
    }

    @NonNull
    @Override
    public SingleSource<T> apply(@NonNull Single<T> upstream) {
        // A Single has no completion event, so doOnSuccess closes the dialog for a normal result.
        return upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dialog.show())
                .doOnDispose(this::dismissDialog)
                .doOnSuccess(success -> dismissDialog())
                .doOnError(throwable -> dismissDialog());
    }

    @NonNull
    @Override
    public CompletableSource apply(@NonNull Completable upstream) {
        // Same chain as the Observable version, since a Completable ends only through complete or
        // error.
        return upstream.observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dialog.show())
                .doOnDispose(this::dismissDialog)
                .doOnComplete(this::dismissDialog)
                .doOnError(throwable -> dismissDialog());
    }
}
