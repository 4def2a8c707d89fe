/*
 * Base for fragments whose content comes from a data-binding layout that each subclass names
 * through getLayoutId. The binding is inflated on the first onCreateView and handed to initView
 * once. It is then kept for the fragment's whole life, so every later onCreateView returns the
 * same root view.
 */
package com.dorlelor.ddup.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle4.components.support.RxFragment;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment {

    protected final String TAG = getClass().getSimpleName();
    protected final Logger logger = LoggerFactory.getLogger("DDUP-" + getClass().getSimpleName());
    private B binding;

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates. On later calls initView is not repeated and the old root
        // is reused.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            // The owner is the fragment itself, not its view lifecycle, so LiveData in the layout
            // stays observed for as long as the fragment lives.
            binding.setLifecycleOwner(this);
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
