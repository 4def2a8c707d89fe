/*
 * Binds a phone number to the third-party login passed in the fragment arguments: the user enters
 * a number, requests a verification code, then types the code and confirms. Text watchers on both
 * fields enable the fetch-code and confirm buttons. Confirm also needs hasSendCode, which only a
 * successful code request sets. A successful send starts a 60-second countdown on the fetch-code
 * button. Confirming calls tryThirdBind: a new account is logged in at once through an EventBus
 * UserEvent, while an existing one opens a dialog where the user can attach the third-party id to
 * it through updateOpenId, or go back.
 */
package com.dorlelor.ddup.ui.fragment;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.AccentMessageDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.data.bean.ThirdInfo;
import com.dorlelor.ddup.data.enums.LoginType;
import com.dorlelor.ddup.databinding.FragmentThirdBindPhoneBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.FragmentEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定新手机
 */
public class ThirdBindPhoneFragment extends BaseFragment<FragmentThirdBindPhoneBinding> {

    //是否已发送验证码
    private boolean hasSendCode = false;
    /**
     * Read from the "third_info" argument in initView, then passed to both bind requests and to
     * the analytics report.
     */
    private ThirdInfo thirdInfo;
    /**
     * Resolved in initView and used by the back button and by the cancel action of the
     * existing-account dialog.
     */
    private NavController navController;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_third_bind_phone;
    }

    @Override
    public void initView(@NonNull FragmentThirdBindPhoneBinding binding) {
        // Looks up the controller on the host activity's nav_host_fragment_container, so this
        // fragment must be shown inside that navigation host.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_container);
        getBinding().ivBack.setOnClickListener(v -> {
            // When there is no destination to pop back to, the whole activity is closed instead.
            if(!navController.popBackStack())
                optActivity().ifPresent(Activity::finish);
        });
        getBinding().etNewPhone.addTextChangedListener(new TextAdapterWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                onPhoneTextChanged(s.toString());
            }
        });
        getBinding().etVerifyCode.addTextChangedListener(new TextAdapterWatcher(){
            @Override
            public void afterTextChanged(Editable s) {
                onCodeTextChanged(s.toString());
            }
        });
        getBinding().ivClear.setOnClickListener(v -> getBinding().etNewPhone.setText(""));
        // throttleFirst drops further taps within 500 ms of an accepted one, so a quick double tap
        // sends only one request.
        RxView.clicks(getBinding().tvConfirmBtn).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> bindNewPhone());
        RxView.clicks(getBinding().tvFetchCountRetry).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> fetchVerifyCode());
        // Reads the serialized ThirdInfo stored under "third_info"; the arguments are expected to
        // be present here.
        thirdInfo = optArguments().map((b) -> (ThirdInfo) b.getSerializable("third_info")).get();
        // Resets the send state and the button label, then runs both watchers with empty text so
        // the fetch-code and confirm buttons start disabled.
        hasSendCode = false;
        getBinding().tvFetchCountRetry.setEnabled(true);
        getBinding().tvFetchCountRetry.setText(R.string.fetch_code);
        onPhoneTextChanged("");
        onCodeTextChanged("");
    }



    //获取验证码
    private void fetchVerifyCode() {
        // On success hasSendCode becomes true, which onCodeTextChanged needs before it will enable
        // confirm; the flag takes effect the next time the code text changes.
        ModelManager.getNetUserModel().sendCode(getBinding().etNewPhone.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        hasSendCode = true;
                        startTimeCount();
                    } else {
                        BaseResponse.toastMessage(getContext(), response, R.string.unknown_error);
                    }
                }, (e) -> {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), R.string.network_error_retry);
                });
    }

    //尝试绑定新手机号
    private void bindNewPhone(){
        // Submits the third-party info with the typed phone and code; the subscription is disposed
        // when the fragment detaches.
        ModelManager.getNetUserModel()
                .tryThirdBind(thirdInfo, getBinding().etNewPhone.getText().toString(), getBinding().etVerifyCode.getText().toString())
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (BaseResponse.isSuccess(response)) {
                        optActivity().ifPresent((act) -> {
                            String uid = response.getResponse().getUid();
                            // A new account is logged in right away; otherwise the phone already
                            // has an account, and the user must choose whether to attach this
                            // third-party login to it.
                            if(response.getResponse().isNew()){
                                ToastUtils.showToast(getContext(), R.string.bind_success);
                                reportRegisterUmeng(thirdInfo.getType(), uid);
                                EventBus.getDefault().post(new UserEvent("login", uid));
                            }else {
                                // The tip names the platform: the QQ and WeChat types map to their
                                // own strings, and any other type falls back to the weibo string.
                                AccentMessageDialog moveTopicDialog = AccentMessageDialog.show(act, act.getString(R.string.third_bind_tip,
                                        act.getString(Cond.match(thirdInfo.getType()).valueOf(LoginType.QQ.type, T -> R.string.qq)
                                                .valueOf(LoginType.WECHAT.type, T -> R.string.wechat).orElse(T -> R.string.weibo))));
                                moveTopicDialog.withCancel(R.string.cancel, dialog -> {
                                    ToastUtils.showToast(act, R.string.phone_be_register_tip);
                                    // Cancelling shows a tip and returns to the previous
                                    // destination without binding.
                                    navController.popBackStack();
                                });
                                moveTopicDialog.withConfirm(R.string.bind, dialog -> {
                                    // Attaches the third-party id and type to the existing uid; on
                                    // success it takes the same toast, analytics and login-event
                                    // path as a new account.
                                    ModelManager.getNetUserModel().updateOpenId(uid, thirdInfo.getId(), thirdInfo.getType())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe((data) -> {
                                                if(BaseResponse.isSuccess(data)){
                                                    ToastUtils.showToast(getContext(), R.string.bind_success);
                                                    reportRegisterUmeng(thirdInfo.getType(), uid);
                                                    EventBus.getDefault().post(new UserEvent("login", uid));
                                                }else{
                                                    BaseResponse.toastMessage(act, data, R.string.network_error_tip);
                                                }
                                            }, BaseResponse::toastNetError);
                                });
                            }
                        });
                    } else {
                        BaseResponse.toastMessage(getContext(), response, R.string.unknown_error);
                    }
                }, (e) -> {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), R.string.network_error_retry);
                });
    }

    /**
     * Records a profile sign-in and a login event only for the QQ and WeChat types; any other type
     * reports nothing.
     */
    private void reportRegisterUmeng(int type, String uid){
        Cond.match(type)
                .valueOf(LoginType.QQ.type, (T) -> {
                    MobclickAgent.onProfileSignIn(LoginType.QQ.abbreviation, uid);
                    MobclickAgent.onEvent(getContext(), "login_third_qq"); //qq登录
                }).valueOf(LoginType.WECHAT.type, (T) -> {
                    MobclickAgent.onProfileSignIn(LoginType.WECHAT.abbreviation, uid);
                    MobclickAgent.onEvent(getContext(), "login_third_wx"); //微信登录
                }).orElse(T -> {});
    }


    private void onPhoneTextChanged(String txt) {
        // Fetch-code is enabled only for exactly 11 characters starting with "1": an 11-character
        // entry starting with 1 passes, while a 10-character one or one starting with 2 does not.
        if (TextUtils.isEmpty(txt) || txt.length() != 11 || !txt.startsWith("1") )
            getBinding().tvFetchCountRetry.setEnabled(false);
        else
            getBinding().tvFetchCountRetry.setEnabled(true);
        getBinding().ivClear.setVisibility(TextUtils.isEmpty(txt) ? View.GONE : View.VISIBLE);
    }

    private void onCodeTextChanged(String txt){
        Editable editable = getBinding().etNewPhone.getText();
        // Confirm needs a code already sent, exactly 6 code characters and an 11-character phone;
        // unlike the fetch-code check, it does not test the leading "1".
        if(!hasSendCode || TextUtils.isEmpty(txt) || txt.length() != 6 || TextUtils.isEmpty(editable) || editable.length() != 11)
            getBinding().tvConfirmBtn.setEnabled(false);
        else
            getBinding().tvConfirmBtn.setEnabled(true);
    }

    //开始计时
    private void startTimeCount() {
        // Emits 0 to 59 once a second, starting at once, so the label counts from 60 down to 1.
        // Each tick keeps the button disabled, and completion enables it again with the resend
        // text. The timer is disposed when the view is destroyed.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS, Schedulers.newThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((i) -> {
                    getBinding().tvFetchCountRetry.setEnabled(false);
                    getBinding().tvFetchCountRetry.setText(getString(R.string.login_remain_time_holder, (60L - i)));
                }, Throwable::printStackTrace, () -> {
                    getBinding().tvFetchCountRetry.setEnabled(true);
                    getBinding().tvFetchCountRetry.setText(R.string.send_again);
                });
    }
}
