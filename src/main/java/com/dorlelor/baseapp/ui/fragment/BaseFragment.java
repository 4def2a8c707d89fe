/*
 * Base for RxLifecycle-aware fragments built from a data-binding layout. Subclasses name the
 * layout in getLayoutId, set up views in initView, and may override onShow, which runs once after
 * the root view's first layout pass. The binding is created on the first onCreateView and reused
 * after that, so initView and onShow run once per fragment instance. The class also gives Optional
 * access to the activity, BaseActivity and arguments, and a lazily created RxPermissions bound to
 * this fragment.
 */
package com.dorlelor.baseapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.util.AppLog;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.Optional;

public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment {

    public final String TAG = getClass().getSimpleName();
    /**
     * Logger tagged with the runtime subclass's simple name.
     */
    public final AppLog logger = new AppLog(getClass().getSimpleName());

    private B binding;

    private RxPermissions rxPermissions;

    @Override
    @CallSuper
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; later calls return the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            binding.setLifecycleOwner(this);
            initView(binding);

            //显示后的回调
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removes itself before calling onShow, because global layout fires on every
                    // layout pass and onShow must run only once.
                    binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    onShow();
                }
            });
        }
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public abstract void initView(B binding);

    /**
     * Empty by default; when it runs, the root view has completed a layout pass.
     */
    public void onShow() {
    }

    public final B getBinding() {
        return binding;
    }

    @SuppressWarnings("unused")
    public Optional<FragmentActivity> optActivity() {
        return Optional.ofNullable(getActivity());
    }

    @SuppressWarnings("unused")
    public Optional<BaseActivity<?>> optBaseActivity() {
        // Empty when the fragment is not attached or its host is not a BaseActivity.
        return Optional.ofNullable(getActivity())
                .filter(it -> it instanceof BaseActivity)
                .map(it -> (BaseActivity<?>) it);
    }

    @SuppressWarnings("unused")
    public void runOnUiThread(Runnable r) {
        // Does nothing when the fragment has no activity, so r is silently dropped.
        optActivity().ifPresent(it -> it.runOnUiThread(r));
    }

    @SuppressWarnings("unused")
    public Optional<Bundle> optArguments() {
        return Optional.ofNullable(getArguments());
    }

    public RxPermissions permissions() {
        // Created on the first call and cached, so every later call returns the same instance.
        if (rxPermissions == null)
            rxPermissions = new RxPermissions(this);
        return rxPermissions;
    }
}
