/*
 * Runs the second step of a phone-number change, where the user enters a new number, requests a
 * code for it and submits the change. The old phone and its verified code come in through the
 * fragment arguments and are sent along with the new number when a code is requested. Text
 * watchers on the two inputs enable or disable the buttons. A successful code request sets
 * hasSendCode and starts a 60-second countdown on the fetch button. A successful change shows a
 * success dialog and, one second later, finishes the activity with RESULT_OK and a "data" extra
 * built as a JSON object with success set to true.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.util.JsonBuilder;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.FragmentVerifyNewPhoneBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VerifyNewPhoneFragment extends BaseFragment<FragmentVerifyNewPhoneBinding> {

    private NavController navController;
    /**
     * Set to true only after a successful code request for the new number, and required by
     * onCodeTextChanged before confirm can be enabled.
     */
    private boolean hasSendCode = false;
    /**
     * Read from the "phone" and "code" arguments, defaulting to "" when a key is absent; if there
     * are no arguments at all, both fields keep their null default.
     */
    private String oldPhone;
    private String oldPhoneCode;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_new_phone;
    }

    @Override
    public void initView(FragmentVerifyNewPhoneBinding binding) {
        // The back arrow pops this destination from the navigation host, and finishes the whole
        // activity when there is nothing left to pop.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_content_main);
        getBinding().ivBack.setOnClickListener(v -> {
            if (!navController.popBackStack()) {
                optActivity().ifPresent(Activity::finish);
            }
        });
        getBinding().etNewPhone.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onPhoneTextChanged(s.toString());
            }
        });
        getBinding().etVerifyCode.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onCodeTextChanged(s.toString());
            }
        });
        getBinding().ivClear.setOnClickListener(v -> {
            getBinding().etNewPhone.setText("");
        });
        // throttleFirst drops further taps for 500 ms after the first one, so a quick double tap
        // sends one request.
        RxView.clicks(getBinding().tvConfirmBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            bindNewPhone();
        });
        RxView.clicks(getBinding().tvFetchCountRetry).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            fetchVerifyCode();
        });
        optArguments().ifPresent(bundle -> {
            oldPhone = bundle.getString("phone", "");
            oldPhoneCode = bundle.getString("code", "");
        });
        // Resetting here means a re-created view starts with no code sent. The button is enabled
        // and then at once re-evaluated with "" in the next lines, so both buttons start disabled
        // and the clear icon starts hidden.
        hasSendCode = false;
        getBinding().tvFetchCountRetry.setEnabled(true);
        getBinding().tvFetchCountRetry.setText(R.string.get_verify_code);
        onPhoneTextChanged("");
        onCodeTextChanged("");
    }

    private void fetchVerifyCode() {
        String phone = getBinding().etNewPhone.getText().toString();
        // Sends the old phone, the old code and the typed new number; only a success response arms
        // the confirm button and starts the countdown.
        ModelManager.getNetUserModel().sendCodeToNewPhone(oldPhone, oldPhoneCode, phone).observeOn(AndroidSchedulers.mainThread()).subscribe(userResponse -> {
            if (BaseResponse.isSuccess(userResponse)) {
                hasSendCode = true;
                startTimeCount();
            } else {
                BaseResponse.toastMessage(getContext(), userResponse, R.string.operation_fail);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtils.showToast(getContext(), R.string.network_error);
        });
    }

    private void bindNewPhone() {
        // The subscription is bound until DETACH, so a response that arrives after the fragment
        // has detached is not delivered.
        ModelManager.getNetUserModel().changePhone(
                getBinding().etNewPhone.getText().toString(),
                getBinding().etVerifyCode.getText().toString()
        ).compose(bindUntilEvent(FragmentEvent.DETACH)).observeOn(AndroidSchedulers.mainThread()).subscribe(userResponse -> {
            if (BaseResponse.isSuccess(userResponse)) {
                optActivity().ifPresent(activity -> {
                    StatusDialog.showSuccess(activity, R.string.replace_number_success);
                    // The delay leaves the success dialog on screen for about a second before the
                    // result is set and the activity closes.
                    getBinding().getRoot().postDelayed(() -> {
                        Intent result = new Intent();
                        JsonBuilder.ObjectBuilder resultBuilder = JsonBuilder.forObject();
                        resultBuilder.with("success", true);
                        result.putExtra("data", resultBuilder.build());
                        activity.setResult(Activity.RESULT_OK, result);
                        activity.finish();
                    }, 1000);
                });
            } else {
                BaseResponse.toastMessage(getContext(), userResponse, R.string.operation_fail);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtils.showToast(getContext(), R.string.network_error);
        });
    }

    /**
     * Example: "13800000000" (11 characters, leading "1") enables the fetch button, while
     * "1380000000" (10 characters) and "23800000000" disable it. During a countdown the next tick
     * disables the button again.
     */
    private void onPhoneTextChanged(String s) {
        // Only an 11-digit number starting with "1" may request a code
        if (TextUtils.isEmpty(s) || s.length() != 11 || !s.startsWith("1")) {
            getBinding().tvFetchCountRetry.setEnabled(false);
        } else {
            getBinding().tvFetchCountRetry.setEnabled(true);
        }
        getBinding().ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    private void onCodeTextChanged(String s) {
        Editable phoneText = getBinding().etNewPhone.getText();
        // Confirm needs a sent code, exactly 6 code characters and an 11-character phone field.
        // This check runs only when the code text changes, not when the phone text or hasSendCode
        // changes.
        if (!hasSendCode || TextUtils.isEmpty(s) || s.length() != 6 || TextUtils.isEmpty(phoneText) || phoneText.length() != 11) {
            getBinding().tvConfirmBtn.setEnabled(false);
        } else {
            getBinding().tvConfirmBtn.setEnabled(true);
        }
    }

    private void startTimeCount() {
        // intervalRange emits 0 through 59, so the label counts down from 60 to 1 and completion
        // follows the last tick.
        final long total = 60;
        // Ticks run on a new thread and move to the main thread before views are touched.
        // The countdown is disposed when the fragment's view is destroyed.
        Observable.intervalRange(0, total, 0, 1, TimeUnit.SECONDS, Schedulers.newThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    getBinding().tvFetchCountRetry.setEnabled(false);
                    getBinding().tvFetchCountRetry.setText(getString(R.string.resend_wait_time, total - aLong));
                }, Throwable::printStackTrace, () -> {
                    // On completion the button is re-enabled with the fetch_verify_code text,
                    // which differs from the get_verify_code text set in initView.
                    getBinding().tvFetchCountRetry.setEnabled(true);
                    getBinding().tvFetchCountRetry.setText(R.string.fetch_verify_code);
                });
    }
}
