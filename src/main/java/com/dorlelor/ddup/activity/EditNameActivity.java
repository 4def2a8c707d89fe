/*
 * Edits the user's real name. The box is prefilled from UserPresenter's cached user info with the
 * cursor at the end, and the keyboard opens after the title bar's first layout pass. Save is
 * enabled only while the trimmed text is non-empty; saving sends a cloned user info carrying the
 * new name through the network user model and, on success, returns RESULT_OK to the caller that
 * started it with request code 5.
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
import com.dorlelor.ddup.databinding.ActivityEditNameBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

public class EditNameActivity extends BaseActivity<ActivityEditNameBinding> {
    public static void start(@NonNull Activity activity) {
        Intent i = new Intent(activity, EditNameActivity.class);
        activity.startActivityForResult(i, 5);
    }

    @Override
    public void initView(ActivityEditNameBinding viewBinding) {
        BarUtils.setStatusBarLightMode(this, true);

        getBinding().ivBack.setOnClickListener(v -> {
            onBackPressed();
        });
        getBinding().tvSave.setOnClickListener(this::onSaveClicked);

        //Show soft keyboard
        getBinding().flTitleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the keyboard open only once, after the first
                // layout rather than on every later one.
                getBinding().flTitleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                KeyboardUtils.showSoftInput(getBinding().etName);
            }
        });

        // No cached user info leaves the box empty.
        String name = UserPresenter.getInstance().optUserInfo().map(UserInfo::getRealName).orElse("");
        getBinding().etName.setText(name);
        // Puts the cursor after the last character, e.g. "abc" selects position 3.
        getBinding().etName.setSelection(Math.max(0, name.length()));
        getBinding().etName.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSaveStatus();
            }
        });

        // The text was set before the watcher was added, so the initial button state has to be
        // computed here.
        updateSaveStatus();
    }

    public final void updateSaveStatus() {
        Editable editable = getBinding().etName.getText();
        // Whitespace-only text such as "   " trims to empty and disables save.
        if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(editable.toString().trim())) {
            getBinding().tvSave.setEnabled(false);
        } else {
            getBinding().tvSave.setEnabled(true);
        }
    }

    public final void onSaveClicked(View v) {
        String name = getBinding().etName.getText().toString();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            ToastUtils.showToast(EditNameActivity.this, R.string.tips_name_no_empty);
            return;
        }
        UserInfo update = UserPresenter.getInstance().optUserInfo().get().clone();
        // The untrimmed text is what gets sent; trimming only decides emptiness.
        update.setRealName(name);
        ModelManager.getNetUserModel().updateUserInfo(update)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        // On a failed response the server message is toasted and the screen stays
                        // open for another try.
                        ToastUtils.showToast(EditNameActivity.this,
                                Optional.ofNullable(response).map(BaseResponse::getMessage).orElse("")
                        );
                    }
                }, e -> {
                    e.printStackTrace();
                    // Errors such as a failed request show a generic save-failed toast.
                    ToastUtils.showToast(EditNameActivity.this, R.string.tips_save_user_info_failed);
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_name;
    }
}
