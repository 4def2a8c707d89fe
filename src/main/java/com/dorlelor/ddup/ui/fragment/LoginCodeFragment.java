/*
 * Second step of phone login: shows the phone number passed in the arguments, runs a resend
 * countdown and submits the typed verification code. initView wires the views, reads the "phone"
 * argument into a field, starts the countdown and sets the login button's first state. The text
 * watcher then keeps that button enabled only at six or more characters. Resend calls the
 * send-code request and restarts the countdown on success. A successful login records the phone in
 * the "sp-login-history" preference and posts a login UserEvent.
 */
package com.dorlelor.ddup.ui.fragment;

import android.text.TextUtils;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.databinding.FragmentLoginCodeBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginCodeFragment extends BaseFragment<FragmentLoginCodeBinding> {
    /**
     * Phone number from the "phone" argument. It stays null when that argument is missing and is
     * then passed as-is to both the resend and login requests.
     */
    private String phone;

    @Override
    public void initView(FragmentLoginCodeBinding binding) {
        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_container);
        binding.ivBack.setOnClickListener(v -> {
            navController.popBackStack();
        });
        binding.etCode.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                onBtnStatusUpdated();
            }
        });

        binding.tvTimeCountRetry.setOnClickListener(v -> {
            sendCode();
        });

        binding.tvLoginBtn.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(binding.etCode);
            onLoginClicked();
        });

        optArguments().map(bd -> bd.getBoolean("is_new")).ifPresent(isNew -> {
        });

        optArguments().map(bd -> bd.getString("phone")).ifPresent(p -> {
            phone = p;
            binding.tvPhone.setText(p);
        });

        // The countdown starts at once, so resend is blocked from the moment the screen opens. The
        // button state is then computed for whatever text the field already holds.
        startTimeCount();
        onBtnStatusUpdated();
    }

    // Resend button stays disabled during a 60-second countdown
    private void startTimeCount() {
        int delay = 60;

        // Emits 0 through 59, one per second, with the first value right away, so the label reads
        // 60 at t=0 and 1 at t=59. Completion re-enables the button and restores the plain resend
        // text. The stream is disposed when the view is destroyed, so the binding is not touched
        // after that.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS, Schedulers.newThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    getBinding().tvTimeCountRetry.setEnabled(false);
                    getBinding().tvTimeCountRetry.setText(getString(R.string.nog_resendcode_time_count, (delay - t)));
                }, Throwable::printStackTrace, () -> {
                    getBinding().tvTimeCountRetry.setEnabled(true);
                    getBinding().tvTimeCountRetry.setText(R.string.nog_resendcode);
                });
    }

    private void onLoginClicked() {
        // An empty code sends no request; the button is normally disabled in that case anyway.
        if (TextUtils.isEmpty(getBinding().etCode.getText())) {
            return;
        }

        // Sends the code and phone. Success needs both a success status and a non-null payload;
        // otherwise the server message, or a default text, is toasted.
        ModelManager.getNetUserModel().registerLogin(getBinding().etCode.getText().toString(), phone)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (BaseResponse.isSuccess(r) && r.getResponse() != null) {
                        // Storing false for this phone is what makes LoginMainFragment pass
                        // is_new=false for it next time, since it reads the same key with a
                        // default of true.
                        CoreKit.preference("sp-login-history").set(phone, false);

                        StatusDialog.showSuccess(getContext(), R.string.login_success);
                        MobclickAgent.onEvent(getContext(), "login_phone");
                        com.umeng.analytics.MobclickAgent.onProfileSignIn(r.getResponse().getUid());

                        EventBus.getDefault().post(new UserEvent("login", r.getResponse().getUid()));
                    } else {
                        BaseResponse.toastMessage(getContext(), r, R.string.default_hint_failed);
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), R.string.hint_network_failed);
                });
    }

    private void sendCode() {
        // The loading dialog is dismissed in doFinally, so it closes on success, on failure and on
        // disposal at detach.
        StatusDialog dialog = StatusDialog.showLoading(getContext(), R.string.loading);
        ModelManager.getNetUserModel().sendCode(phone)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dialog.dismiss())
                .subscribe(r -> {
                    if (BaseResponse.isSuccess(r)) {
                        // A successful resend restarts the 60-second countdown. The button is
                        // disabled on every tick and enabled only on completion, so the earlier
                        // countdown has already finished by the time this runs.
                        startTimeCount();
                    } else {
                        BaseResponse.toastMessage(getContext(), r, R.string.default_hint_failed);
                    }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), R.string.hint_network_failed);
                });
    }

    private void onBtnStatusUpdated() {
        // Six characters is the threshold: "12345" keeps login disabled, while "123456" or
        // anything longer enables it.
        if (getBinding().etCode.getText().length() >= 6) {
            getBinding().tvLoginBtn.setEnabled(true);
        } else {
            getBinding().tvLoginBtn.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_code;
    }
}
