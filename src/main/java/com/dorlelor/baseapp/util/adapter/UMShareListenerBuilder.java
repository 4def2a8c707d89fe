/*
 * Builds a UMShareListener that shows a loading StatusDialog when a share starts and closes it on
 * result, error or cancel, then passes the event to whichever listener field is set. build also
 * registers a lifecycle observer on the given activity that closes the dialog on ON_STOP. The
 * dialog lives in dialogOpt, shared by that observer and the listener. build has to run on the
 * main thread because it adds a lifecycle observer.
 */
package com.dorlelor.baseapp.util.adapter;

import android.app.Dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.dorlelor.baseapp.R;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class UMShareListenerBuilder {
    /**
     * Empty until onStart stores a dialog, and dismissDialog resets it to empty.
     */
    public Optional<StatusDialog> dialogOpt = Optional.empty();

    public Consumer<SHARE_MEDIA> onResultListener;

    /**
     * onStartListener and onCancelListener have no builder methods here, so they are set only by
     * assigning the public fields directly.
     */
    public Consumer<SHARE_MEDIA> onStartListener;
    public BiConsumer<SHARE_MEDIA, Throwable> onErrorListener;
    public Consumer<SHARE_MEDIA> onCancelListener;

    public UMShareListenerBuilder onResult(Consumer<SHARE_MEDIA> onResultListener) {
        this.onResultListener = onResultListener;
        return this;
    }

    public UMShareListenerBuilder onError(BiConsumer<SHARE_MEDIA, Throwable> onErrorListener) {
        this.onErrorListener = onErrorListener;
        return this;
    }

    public UMShareListener build(FragmentActivity activity) {
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    dismissDialog();
                }
            }
        });

        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                // The dialog is shown on the top activity at start time, which need not be the
                // activity passed to build.
                dialogOpt = Optional.of(StatusDialog.showLoading(ActivityUtils.getTopActivity(), R.string.opening));
                if (onStartListener != null) {
                    onStartListener.accept(share_media);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // The dialog closes before the listener runs, so the listener never sees the
                // loading dialog still open.
                dismissDialog();
                if (onResultListener != null) {
                    onResultListener.accept(share_media);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                dismissDialog();
                if (onErrorListener != null) {
                    onErrorListener.accept(share_media, throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                dismissDialog();
                if (onCancelListener != null) {
                    onCancelListener.accept(share_media);
                }
            }
        };
    }

    /**
     * Does nothing when no dialog is held, and it leaves dialogOpt empty either way.
     */
    public final void dismissDialog() {
        dialogOpt.ifPresent(Dialog::dismiss);
        dialogOpt = Optional.empty();
    }
}
