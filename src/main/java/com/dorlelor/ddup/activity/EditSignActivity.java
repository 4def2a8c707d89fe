/*
 * Edits the user's signature: the box is prefilled from UserPresenter's cached user info, the
 * keyboard opens after the title bar's first layout, and a clear icon sits beside the box.
 * onTextContentChanged keeps the clear icon and the save button in step with whether the trimmed
 * text is empty. Saving sets the new sign on a clone of the cached user info, sends it through the
 * network user model and, on success, returns RESULT_OK to the caller that used request code 7.
 */
package com.dorlelor.ddup.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.ActivityEditSignBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

public class EditSignActivity extends BaseActivity<ActivityEditSignBinding> {
    public static void start(@NonNull Activity activity) {
        Intent i = new Intent(activity, EditSignActivity.class);
        activity.startActivityForResult(i, 7);
    }

    @Override
    public void initView(ActivityEditSignBinding viewBinding) {
        BarUtils.setStatusBarLightMode(this, true);
        getBinding().ivBack.setOnClickListener(v -> onBackPressed());
        getBinding().tvSave.setOnClickListener(this::onSaveClicked);
        // Clearing fires the watcher, which then hides this icon and disables save.
        getBinding().ivClear.setOnClickListener(v -> getBinding().etSign.setText(""));

        //Show soft keyboard
        getBinding().flTitleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed before showing the keyboard so it opens only after the first layout.
                getBinding().flTitleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                KeyboardUtils.showSoftInput(getBinding().etSign);
            }
        });

        // No cached user info gives an empty signature.
        String sign = UserPresenter.getInstance().optUserInfo().map(UserInfo::getSign).orElse("");
        getBinding().etSign.setText(sign);
        // Cursor goes after the last character of the prefilled sign.
        getBinding().etSign.setSelection(Math.max(0, sign.length()));
        getBinding().etSign.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onTextContentChanged();
            }
        });

        // Needed because the prefill happened before the watcher was attached.
        onTextContentChanged();
    }

    public final void onTextContentChanged() {
        // Null text and whitespace-only text both end up as "", e.g. "  " hides the clear icon and
        // disables save.
        String input = Optional.ofNullable(getBinding().etSign.getText())
                .map(CharSequence::toString).map(String::trim).orElse("");
        getBinding().ivClear.setVisibility(TextUtils.isEmpty(input) ? View.GONE : View.VISIBLE);
        getBinding().tvSave.setEnabled(!TextUtils.isEmpty(input));
    }

    public final void onSaveClicked(View v) {
        String sign = getBinding().etSign.getText().toString();
        // Checked again at save; the sign that is sent keeps its surrounding spaces.
        if (TextUtils.isEmpty(sign) || TextUtils.isEmpty(sign.trim())) {
            ToastUtils.showToast(EditSignActivity.this, R.string.tips_sign_no_empty);
            return;
        }
        UserInfo update = UserPresenter.getInstance().optUserInfo().get().clone();
        update.setSign(sign);
        ModelManager.getNetUserModel().updateUserInfo(update)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Success closes with RESULT_OK; otherwise the response message, or "" when
                    // there is none, is toasted.
                    if (BaseResponse.isSuccess(response)) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(EditSignActivity.this,
                                Optional.ofNullable(response).map(BaseResponse::getMessage).orElse("")
                        );
                    }
                }, e -> {
                    e.printStackTrace();
                    // A failed request leaves the screen open with a generic save-failed toast.
                    ToastUtils.showToast(EditSignActivity.this, R.string.tips_save_user_info_failed);
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_sign;
    }
}
