/*
 * Base for dialog fragments whose content comes from a data-binding layout that each subclass
 * names through getLayoutId. onCreateView inflates the binding, ties it to the fragment's view
 * lifecycle, passes it to initView and returns its root. getBinding gives subclasses the stored
 * binding afterwards.
 */
package com.dorlelor.ddup.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle4.components.support.RxDialogFragment;

import java.util.Optional;

public abstract class BaseDialogFragment<B extends ViewDataBinding> extends RxDialogFragment {

    protected final String TAG = getClass().getSimpleName();
    private B binding;

    public BaseDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new binding is inflated whenever no binding exists yet or the superclass supplies no
        // view. In that case the earlier binding is replaced rather than reused, and initView runs
        // again.
        if (binding == null || view == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            // LiveData bound in the layout is observed only while this view exists, so a destroyed
            // dialog view stops receiving updates.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            initView(binding);
        }
        return binding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(B binding);

    protected final B getBinding() {
        return binding;
    }

    protected Optional<FragmentActivity> optActivity() {
        return Optional.ofNullable(getActivity());
    }

    protected Optional<Bundle> optArguments() {
        return Optional.ofNullable(getArguments());
    }

}
