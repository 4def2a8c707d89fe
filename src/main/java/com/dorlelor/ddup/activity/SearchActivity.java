/*
 * Runs a search screen in which three fragments share one container: history while the input is
 * empty, the inputting fragment while text is typed, and results once a keyword is submitted. The
 * text field and SearchViewModel drive the switching: edits post to the editing data, submits post
 * to the keyword data, and subscriptions to those two streams hide and show the fragments. The
 * fragments are added after the first layout pass, and after recreation the instances restored by
 * tag replace the fresh ones. The first hot-list word becomes the hint and the fallback keyword.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivitySearchBinding;
import com.dorlelor.ddup.ui.fragment.SearchHistoryFragment;
import com.dorlelor.ddup.ui.fragment.SearchInputtingFragment;
import com.dorlelor.ddup.ui.fragment.SearchResultFragment;
import com.dorlelor.ddup.viewmodel.SearchViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.Optional;

import java.util.Objects;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {
    public SearchViewModel viewModel;
    public String defaultKeyword;
    public SearchHistoryFragment historyFragment = SearchHistoryFragment.newInstance();
    public SearchInputtingFragment inputtingFragment = SearchInputtingFragment.newInstance();
    public SearchResultFragment resultFragment = SearchResultFragment.newInstance();

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T findRestored(String tag, T fallback) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null ? (T) fragment : fallback;
    }

    public static void start(@NonNull Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, SearchActivity.class));
    }

    @Override
    public void initView(ActivitySearchBinding binding) {
        historyFragment = findRestored("history", historyFragment);
        inputtingFragment = findRestored("inputting", inputtingFragment);
        resultFragment = findRestored("result", resultFragment);
        getBinding().tvCancel.setOnClickListener(v -> onBackPressed());
        getBinding().etSearchInput.setOnEditorActionListener(this::onEditorAction);
        getBinding().ivSearchIcon.setOnClickListener(v -> onSearchIconClicked(v));
        getBinding().etSearchInput.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Every edit is posted to the view model, and the editing subscription below then
                // picks between the history and inputting fragments.
                viewModel.getEditingData().postData(s.toString());
            }
        });
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        viewModel.getKeywordData().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(keyword -> {
                    getBinding().etSearchInput.setText(keyword);
                    getBinding().etSearchInput.clearFocus();
                    KeyboardUtils.hideSoftInput(getBinding().etSearchInput);

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(historyFragment);
                    transaction.hide(inputtingFragment);
                    transaction.show(resultFragment);
                    transaction.commitAllowingStateLoss();
                });
        viewModel.getEditingData().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(keyword -> {
                    // Empty text shows history and non-empty text shows the inputting fragment;
                    // the result fragment is hidden in both cases.
                    boolean isEmpty = TextUtils.isEmpty(keyword);

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.hide(isEmpty ? inputtingFragment : historyFragment);
                    transaction.hide(resultFragment);
                    transaction.show(isEmpty ? historyFragment : inputtingFragment);
                    transaction.commitAllowingStateLoss();
                });
        viewModel.getHotListData().observe(this, list -> {
            if (CollectionUtil.isNotEmpty(list)) {
                // Only the first hot word is used; it becomes the hint, which both submit paths
                // fall back to when the field is empty.
                defaultKeyword = list.get(0).getWord();
                getBinding().etSearchInput.setHint(defaultKeyword);
            }
        });
        getBinding().clRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so this setup runs only on the first layout
                // pass.
                getBinding().clRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Restored fragments are already attached, so all three are added only on a fresh
                // start, with history showing.
                if (!historyFragment.isAdded()) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.fl_container, historyFragment, "history");
                    transaction.add(R.id.fl_container, inputtingFragment, "inputting");
                    transaction.add(R.id.fl_container, resultFragment, "result");
                    transaction.hide(inputtingFragment);
                    transaction.hide(resultFragment);
                    transaction.show(historyFragment);
                    transaction.commitAllowingStateLoss();
                }

                // A keyword passed in the launching intent is submitted straight away, which
                // switches the screen to results.
                optIntent().map(intent -> intent.getStringExtra("keyword"))
                        .ifPresent(keyWord -> viewModel.getKeywordData().postData(keyWord));

                KeyboardUtils.showSoftInput(getBinding().etSearchInput);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when both the submitted keyword and the edited text are
        // empty; otherwise it clears both and returns to the history fragment.
        if (TextUtils.isEmpty(viewModel.getKeywordData().getValue()) &&
                TextUtils.isEmpty(viewModel.getEditingData().getValue())) {
            super.onBackPressed();
        } else {
            viewModel.getKeywordData().postData("");
            viewModel.getEditingData().postData("");

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(inputtingFragment);
            transaction.hide(resultFragment);
            transaction.show(historyFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public final void onSearchIconClicked(View v) {
        // Uses the typed text, or the default hot-list keyword when the field is empty, logging an
        // event for that fallback. Nothing is submitted when both are empty, e.g. before the hot
        // list has loaded.
        String returnKeywords = Optional.ofNullable(getBinding().etSearchInput.getText())
                .map(Objects::toString)
                .filter(text -> !TextUtils.isEmpty(text))
                .orElseGet(() -> {
                    MobclickAgent.onEvent(v.getContext(), "search_rcmd_keyword_click");
                    return defaultKeyword;
                });
        if (!TextUtils.isEmpty(returnKeywords)) {
            viewModel.getKeywordData().postData(returnKeywords);
        }
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled, falling back to the hint when the field is
        // empty. Returning true consumes the action; other actions return false so default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(this);
            String text = v.getText().toString();
            if (TextUtils.isEmpty(text) && !TextUtils.isEmpty(v.getHint())) {
                text = v.getHint().toString();
            }
            if (!TextUtils.isEmpty(text)) {
                viewModel.getKeywordData().postData(text);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }
}
