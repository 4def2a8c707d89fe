/*
 * A feedback form with a message field and three optional contact fields. A text watcher shows how
 * many characters remain and enables submit only while the message is non-empty. On submit, all
 * four fields go to the network model's feedback call. A successful response opens a confirm
 * dialog that closes the activity; any other response shows the response's message or a failure
 * toast, and a network error shows a connection-failure toast.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityIdeaFeedbackBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.dialog.ConfirmMessageDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

@Router.Path("/feedback")
public class IdeaFeedbackActivity extends BaseActivity<ActivityIdeaFeedbackBinding> {

    public static void start(@NonNull Activity activity) {
        activity.startActivity(new Intent(activity, IdeaFeedbackActivity.class));
    }

    @Override
    public void initView(ActivityIdeaFeedbackBinding binding) {
        BarUtils.setStatusBarLightMode(this, true);
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        getBinding().etFeedbackMessage.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows 200 minus the current length, for example 150 typed characters shows 50;
                // the number is only displayed, and nothing here stops input past 200.
                final int limit = 200;
                final int number = TextUtils.isEmpty(s) ? 0 : s.toString().length();
                getBinding().tvRemainWords.setText(String.valueOf((limit - number)));
                getBinding().tvSubmit.setEnabled(StringUtils.isNotEmpty(s));
            }
        });
        // Starts disabled because afterTextChanged only runs once the text changes.
        getBinding().tvSubmit.setEnabled(false);
        getBinding().tvSubmit.setOnClickListener(v -> {
            ModelManager.getNetUserModel().feedback(
                    getBinding().etFeedbackMessage.getText().toString(),
                    getBinding().etPhone.getText().toString(),
                    getBinding().etQqNumber.getText().toString(),
                    getBinding().etEmail.getText().toString())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Only a successful response opens the dialog, and only its confirm button
                        // finishes the activity; any other response keeps the form open so the
                        // user can submit again.
                        if (BaseResponse.isSuccess(response)) {
                            ConfirmMessageDialog.show(this, R.string.text_success, R.string.text_feedback_success)
                                    .withConfirm(R.string.text_confirm, dialog -> finish());
                        } else {
                            BaseResponse.toastMessage(this, response, R.string.text_failure);
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        ToastUtils.showToast(this, R.string.text_internet_failure);
                    });
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idea_feedback;
    }
}
