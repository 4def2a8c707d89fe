/*
 * Base for RxLifecycle-aware dialog fragments whose content comes from a data-binding layout. The
 * subclass names the layout in getLayoutId and sets up its views in initView. The fragment also
 * holds a Bundle result that code can set and read back, plus Optional wrappers for the activity,
 * the arguments and that result.
 */
package com.dorlelor.baseapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle4.components.support.RxDialogFragment;

import java.util.Optional;

/**
 * @param <B> ViewDataBinding class
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends RxDialogFragment {

    /**
     * Holds the runtime subclass's simple name.
     */
    public final String TAG = getClass().getSimpleName();

    private B binding;
    private Bundle result;

    @Override
    @CallSuper
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates and runs initView when no binding exists yet or the superclass returned no
        // view; otherwise it returns the existing binding's root.
        if (binding == null || view == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            // Bound to the view lifecycle, so data-binding observers stop when the fragment's view
            // is destroyed.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            initView(binding);
        }
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public abstract void initView(B binding);

    public final B getBinding() {
        return binding;
    }

    @SuppressWarnings("unused")
    public Optional<FragmentActivity> optActivity() {
        return Optional.ofNullable(getActivity());
    }

    public Optional<Bundle> optArguments() {
        return Optional.ofNullable(getArguments());
    }

    /**
     * 设置dialog本身的返回值。
     */
    public void setResult(Bundle result) {
        // Stored as given; null is allowed, and optResult then reports it as empty.
        this.result = result;
    }

    public Bundle getResult() {
        return result;
    }

    public Optional<Bundle> optResult() {
        return Optional.ofNullable(result);
    }
}
