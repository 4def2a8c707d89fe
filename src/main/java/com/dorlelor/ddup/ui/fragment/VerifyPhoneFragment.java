/*
 * Runs the first step of a phone-number change, verifying the current user's phone with a code.
 * The number comes from the user info held by UserPresenter and is shown with its middle digits
 * masked. A code is sent to it on request, followed by a 60-second countdown on the send button.
 * Next becomes usable once at least six code characters are typed. A successful verifyCode
 * navigates to the new-phone step, passing "phone" and "code" in a bundle that that step reads as
 * the old phone and its code.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.FragmentVerifyPhoneBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.util.concurrent.TimeUnit;

public class VerifyPhoneFragment extends BaseFragment<FragmentVerifyPhoneBinding> {

    private NavController navController;
    /**
     * The current user's phone, or "" when there is no user info; it is used for masking, sending
     * the code and verifying it.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verify_phone;

    }

    @Override
    public void initView(FragmentVerifyPhoneBinding binding) {
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_content_main);
        getBinding().ivBack.setOnClickListener(v -> {
            if (!navController.popBackStack()) {
                optActivity().ifPresent(Activity::finish);
            }
        });
        // Runs on every text change and calls super first so the adapter's own handling is kept.
        getBinding().etCode.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int offset, int count) {
                super.onTextChanged(s, start, offset, count);
                onBtnStatusUpdated();
            }
        });
        getBinding().tvNextBtn.setEnabled(false);
        RxView.clicks(getBinding().tvTimeCountRetry).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            sendCode();
        });
        RxView.clicks(getBinding().tvNextBtn).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(unit -> {
            onNextClicked();
        });
        // Falls back to "" when UserPresenter holds no user info, so the length check below leaves
        // tvPhone untouched.
        phone = UserPresenter.getInstance().optUserInfo().map(UserInfo::getPhone).orElse("");
        // Example: "13812345678" gives "138" + "****" + "5678" = "138****5678"; at least 8
        // characters keeps substring(7) valid and non-empty.
        if (phone.length() >= 8) {
            // Mask the middle digits of the phone number
            getBinding().tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        }
        getBinding().tvTimeCountRetry.setText(R.string.get_verify_code);
        onBtnStatusUpdated();
    }

    /**
     * Counts down from 60 to 1 on a new-thread interval. It is moved to the main thread before the
     * views are touched and disposed when the view is destroyed, after which the button is
     * re-enabled.
     */
    private void startTimeCount() {
        final long total = 60;
        Observable.intervalRange(0, total, 0, 1, TimeUnit.SECONDS, Schedulers.newThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    getBinding().tvTimeCountRetry.setEnabled(false);
                    getBinding().tvTimeCountRetry.setText(getString(R.string.get_verify_code_count, total - aLong));
                }, Throwable::printStackTrace, () -> {
                    getBinding().tvTimeCountRetry.setEnabled(true);
                    getBinding().tvTimeCountRetry.setText(R.string.fetch_verify_code);
                });
    }

    private void onNextClicked() {
        // A null Editable is mapped to "", so the request never receives a null code.
        String code = Optional.ofNullable(getBinding().etCode.getText()).map(Object::toString).orElse("");
        ModelManager.getNetUserModel().verifyCode(phone, code).compose(bindUntilEvent(FragmentEvent.DETACH)).observeOn(AndroidSchedulers.mainThread()).subscribe(userResponse -> {
            if (BaseResponse.isSuccess(userResponse)) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                bundle.putString("code", code);
                // The same code that passed verification is forwarded, so the next step can prove
                // that the old number was verified.
                navController.navigate(R.id.action_verifyPhoneFragment_to_verifyNewPhoneFragment, bundle);
            } else {
                BaseResponse.toastMessage(getContext(), userResponse, R.string.operation_fail);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtils.showToast(getContext(), R.string.network_error);
        });
    }

    private void sendCode() {
        // Passes the current phone as both arguments; only a success response starts the
        // countdown.
        ModelManager.getNetUserModel().sendChangePhoneCode(phone, phone).compose(bindUntilEvent(FragmentEvent.DETACH)).observeOn(AndroidSchedulers.mainThread()).subscribe(userResponse -> {
            if (BaseResponse.isSuccess(userResponse)) {
                startTimeCount();
            } else {
                BaseResponse.toastMessage(getContext(), userResponse, R.string.operation_fail);
            }
        }, throwable -> {
            throwable.printStackTrace();
            ToastUtils.showToast(getContext(), R.string.network_error);
        });
    }

    private void onBtnStatusUpdated() {
        String code = Optional.ofNullable(getBinding().etCode.getText()).map(Object::toString).orElse("");
        // At least 6 characters enables Next: "12345" keeps it disabled and "123456" enables it.
        // Unlike the new-phone step, longer input is also accepted here.
        if (code.length() >= 6) {
            getBinding().tvNextBtn.setEnabled(true);
        } else {
            getBinding().tvNextBtn.setEnabled(false);
        }
    }
}
