/*
 * Lets the user pick a topic tag by typing into an edit box whose text steers a navigation host
 * between a target-topic fragment and a search-topic fragment. Each edit, and text submitted with
 * the keyboard's search action, is posted to the TopicViewModel's content-text stream, and the
 * activity's own subscriber to that stream does the navigating. A previously chosen tag, passed as
 * "prev_tag", supplies the hint.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.PostTopic;
import com.dorlelor.ddup.databinding.ActivityChooseTopicBinding;
import com.dorlelor.ddup.viewmodel.TopicViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.Objects;

public class ChooseTopicActivity extends BaseActivity<ActivityChooseTopicBinding> {
    public NavController navController;
    public TopicViewModel viewModel;

    /**
     * Adds the "prev_tag" extra only for a non-null tag, so initView falls back to the default
     * hint string; request code 19 is what the caller's result callback receives.
     */
    public static void start(Activity activity, PostTopic.Tag prevTag) {
        Intent i = new Intent(activity, ChooseTopicActivity.class);
        if (prevTag != null) {
            i.putExtra("prev_tag", prevTag);
        }
        activity.startActivityForResult(i, 19);
    }
    
    @Override
    public void initView(ActivityChooseTopicBinding viewBinding) {
        BarUtils.setStatusBarLightMode(this, true);
        viewModel = new ViewModelProvider(this).get(TopicViewModel.class);
        navController = Navigation.findNavController(this, R.id.fragment_container);

        //To choose previously selected tag as default text
        getBinding().etTopic.setHint(optIntent().map(i ->
            (PostTopic.Tag) i.getSerializableExtra("prev_tag")).map(PostTopic.Tag::getTagName).orElse(getString(R.string.choose_topic_hint))
        );
        getBinding().tvCancel.setOnClickListener(v -> {
            finish();
        });
        getBinding().etTopic.setOnEditorActionListener(this::onEditorAction);
        getBinding().etTopic.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                getBinding().ivClear.setVisibility(StringUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                // Empty text is posted too, so the subscriber below can pop back when the box is
                // cleared.
                viewModel.getContentText().postData(StringUtils.ensureText(s));
            }
        });
        // Disposed at DESTROY and observed on the main thread, where navigation has to run.
        viewModel.getContentText().getObservable()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    Optional.ofNullable(navController.getCurrentDestination()).ifPresent(dest -> {
                        // Typing "a" on the target fragment navigates once to search; later
                        // characters arrive while on search and change nothing. Clearing the box
                        // anywhere but on the target fragment pops back to it.
                        if (StringUtils.isNotEmpty(s) && Objects.equals(dest.getId(), R.id.targetTopicFragment)) {
                            navController.navigate(R.id.searchTopicFragment);
                        } else if (StringUtils.isEmpty(s) && !Objects.equals(dest.getId(), R.id.targetTopicFragment)) {
                            // Passing false keeps the target fragment and removes only the
                            // destinations above it.
                            navController.popBackStack(R.id.targetTopicFragment, false);
                        }
                    });
                }, e -> {
                    // An error ends this subscription, so later text no longer navigates.
                    e.printStackTrace();
                });
        getBinding().ivClear.setOnClickListener(v -> {
            getBinding().etTopic.setText("");
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(ChooseTopicActivity.this);
            String input = v.getText().toString();
            // An empty box submits the hint instead: the previous tag's name, or the default hint
            // text when no tag was passed.
            if (TextUtils.isEmpty(input) && !TextUtils.isEmpty(v.getHint())) {
                input = v.getHint().toString();
            }
            if (!TextUtils.isEmpty(input)) {
                viewModel.getContentText().postData(input);
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_topic;
    }
}
