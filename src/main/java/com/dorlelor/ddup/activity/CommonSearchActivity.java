/*
 * Search screen reached through the router path "/search", whose search type comes from the "type"
 * extra and is handed to SearchViewModel. Every edit of the search box is posted to the editing
 * stream, while keywords submitted with the keyboard's search action or the search icon go to the
 * keyword stream. The activity's keyword subscriber writes the keyword back into the box, hides
 * the keyboard and moves from the main fragment to the result fragment; any edit made while the
 * pre fragment is showing pops it.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityCommonSearchBinding;
import com.dorlelor.ddup.viewmodel.SearchViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import java.util.Optional;

import java.util.Objects;

@Router.Path(method = "open", value = "/search")
public class CommonSearchActivity extends BaseActivity<ActivityCommonSearchBinding> {
    public NavController navController;
    public SearchViewModel viewModel;

    /**
     * Silently starts nothing when the bundle is null or lacks a non-empty "type"; otherwise the
     * whole bundle becomes the intent's extras.
     */
    @Router.Entry(args = { "type" })
    public static void open(Activity context, Bundle bundle) {
        Optional.ofNullable(bundle)
                .map(b -> b.getString("type"))
                .filter(StringUtils::isNotEmpty)
                .ifPresent(s -> {
                    Intent i = new Intent(context, CommonSearchActivity.class);
                    i.putExtras(bundle);
                    context.startActivity(i);
                });
    }

    @Override
    public void initView(ActivityCommonSearchBinding viewBinding) {
        ViewModelProvider vmProvider = new ViewModelProvider(mActivity);
        navController = Navigation.findNavController(mActivity, R.id.fragment_container);
        viewModel = vmProvider.get(SearchViewModel.class);
        // A missing "type" extra gives an empty search type.
        viewModel.setSearchType(optIntent().map(i ->
                i.getStringExtra("type")).orElse("")
        );
        // Disposed at DESTROY. Each keyword is written back into the box, which runs the text
        // watcher below before any navigation happens.
        viewModel.getKeywordData().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(s -> {
                    getBinding().etSearchInput.setText(s);
                    getBinding().etSearchInput.clearFocus();
                    KeyboardUtils.hideSoftInput(getBinding().etSearchInput);
                    Optional.ofNullable(navController.getCurrentDestination()).ifPresent(dest -> {
                        // Only the main fragment moves to results, so a new keyword on the result
                        // screen replaces the text without pushing another result fragment.
                        if (StringUtils.isNotEmpty(s) &&
                                Objects.equals(dest.getId(), R.id.SearchMainFragment)) {
                            navController.navigate(R.id.searchResultFragment);
                        }
                    });
                });
        getBinding().etSearchInput.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                viewModel.getEditingData().postData(s.toString());
                getBinding().ivClose.setVisibility(StringUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Any edit while the pre fragment is showing pops it off the back stack.
                Optional.ofNullable(navController.getCurrentDestination()).ifPresent(dest -> {
                    if (Objects.equals(dest.getId(), R.id.searchPreFragment)) {
                        navController.popBackStack();
                    }
                });
            }
        });
        getBinding().etSearchInput.setOnEditorActionListener(this::onEditorAction);
        getBinding().ivSearchIcon.setOnClickListener(this::onSearchIconClicked);
        getBinding().ivClose.setOnClickListener(this::onTextClearClicked);
        getBinding().tvCancel.setOnClickListener(v -> finish());
    }

    public final void onTextClearClicked(View v) {
        // The watcher then hides the clear icon and posts the empty text to the editing stream.
        getBinding().etSearchInput.setText("");
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Empty input is ignored, yet the search action is still consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String input = v.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                viewModel.getKeywordData().postData(input);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onShow() {
        super.onShow();
        // The keyboard is requested for the search box each time onShow runs.
        KeyboardUtils.showSoftInput(getBinding().etSearchInput);
    }

    public final void onSearchIconClicked(View v) {
        // Null text becomes "", so nothing is posted for a null or empty box.
        String input = Optional.ofNullable(getBinding().etSearchInput.getText()).map(Objects::toString)
                .filter(t -> !TextUtils.isEmpty(t))
                .orElse("");
        //Do nothing if the string is empty
        if (!TextUtils.isEmpty(input)) {
            viewModel.getKeywordData().postData(input);
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen rather than popping fragments.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_search;
    }
}
