/*
 * First login screen: collects a phone number and agreement consent, then either requests a
 * verification code or runs a third-party authorization login. The selected state of tvFetchCode
 * is toggled together with the checkbox and serves as the consent flag. The code request and both
 * third-party buttons check that flag. sendCode passes the phone and an is_new flag from the
 * "sp-login-history" preference to the code screen. Third-party logins fetch platform info through
 * UMShareAPI, then call tryThirdLogin. New users go to an assist screen, and existing users cause
 * a login UserEvent to be posted.
 */
package com.dorlelor.ddup.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.ui.fragment.BaseFragment;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.adapter.TextAdapterWatcher;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.JsonVisitor;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.R;
import com.dorlelor.ddup.activity.AManager;
import com.dorlelor.ddup.data.bean.ThirdInfo;
import com.dorlelor.ddup.data.enums.LoginType;
import com.dorlelor.ddup.databinding.FragmentLoginMainBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginMainFragment extends BaseFragment<FragmentLoginMainBinding> {
    /**
     * Set in initView and used by the send-code and third-party callbacks to navigate, so those
     * flows rely on initView having run first.
     */
    private NavController navController;

    @Override
    public void initView(FragmentLoginMainBinding binding) {
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment_container);
        // Close hides the keyboard and finishes the whole host activity, not just this fragment.
        // Nothing happens if the fragment has no activity.
        binding.ivClose.setOnClickListener(v -> {
            optActivity().ifPresent(a -> {
                KeyboardUtils.hideSoftInput(a);
                a.finish();
            });
        });

        binding.ivClear.setOnClickListener(v -> {
            getBinding().etPhone.setText("");
        });

        binding.etPhone.addTextChangedListener(new TextAdapterWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onPhoneNumberChanged(s);
            }
        });

        // Toggles the checkbox and copies the new state onto tvFetchCode, whose selected state is
        // read elsewhere as consent. Its enabled state is handled separately, by
        // onPhoneNumberChanged.
        binding.ivCheckBtn.setOnClickListener(v -> {
            boolean isSelected = getBinding().ivCheckBtn.isSelected();
            getBinding().ivCheckBtn.setSelected(!isSelected);
            getBinding().tvFetchCode.setSelected(!isSelected);
        });

        binding.tvFetchCode.setOnClickListener(v -> {
            // Consent is checked before the number format, so an unchecked box shows the agreement
            // toast even for a malformed number.
            if (getBinding().tvFetchCode.isSelected()) {
                String phone = Optional.ofNullable(getBinding().etPhone.getText())
                        .map(ed -> ed.toString()).orElse("");
                // Accept only 11-digit numbers starting with "1"
                if (phone.length() != 11 || !phone.startsWith("1")) {
                    ToastUtils.showToast(v.getContext(), R.string.login_empty_phone_number);
                } else {
                    sendCode();
                }
            } else {
                ToastUtils.showToast(v.getContext(), R.string.login_please_checkbox_agreement);
            }
        });

        // Sets the color of the highlight drawn when the agreement links are pressed to white.
        binding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.white));
        // Builds the agreement line in four segments. Each append starts a new segment, and the
        // set calls after it style only that segment. The two policy names get the accent color
        // and a click action. create() then applies the built text to tvAgreement.
        SpanUtils spanUtils = SpanUtils.with(binding.tvAgreement);
        spanUtils.append(getString(R.string.nog_agreement));
        spanUtils.setFontSize(12, true);
        spanUtils.setForegroundColor(0xFFFFFFFF);
        spanUtils.append(getString(R.string.proxy_user_service));
        spanUtils.setForegroundColor(getResources().getColor(R.color.main_accent));
        spanUtils.setClickSpan(new NoUnderLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                KeyboardUtils.hideSoftInput(getBinding().etPhone);
                AManager.openServiceAgreementPage(getActivity());
            }
        });

        spanUtils.append(getString(R.string.and));
        spanUtils.setFontSize(12, true);
        spanUtils.setForegroundColor(0xFFFFFFFF);

        spanUtils.append(getString(R.string.proxy_user_private));
        spanUtils.setForegroundColor(getResources().getColor(R.color.main_accent));
        spanUtils.setClickSpan(new NoUnderLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                KeyboardUtils.hideSoftInput(getBinding().etPhone);
                AManager.openUserPrivacyPage(getActivity());
            }
        });
        spanUtils.create();

        // throttleFirst drops any tap within 500 ms of an accepted one, so a double tap starts one
        // authorization request rather than two. The QQ button below uses the same throttle and
        // consent check.
        RxView.clicks(binding.ivLoginWx).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    if (getBinding().tvFetchCode.isSelected()) {
                        onThirdClicked(SHARE_MEDIA.WEIXIN);
                    } else {
                        ToastUtils.showToast(getBinding().ivCheckBtn.getContext(), R.string.login_please_checkbox_agreement);
                    }
                });

        RxView.clicks(binding.ivLoginQq).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    if (getBinding().tvFetchCode.isSelected()) {
                        onThirdClicked(SHARE_MEDIA.QQ);
                    } else {
                        ToastUtils.showToast(getBinding().ivCheckBtn.getContext(), R.string.login_please_checkbox_agreement);
                    }
                });


        // Runs once after the first layout, removing itself at once. It then waits 500 ms before
        // showing the keyboard on the phone field. The timer is bound to the lifecycle, so it does
        // not fire after teardown.
        getBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Observable.timer(500, TimeUnit.MILLISECONDS).compose(bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
                    KeyboardUtils.showSoftInput(getBinding().etPhone);
                });
            }
        });

        // An initial pass so the fetch button and clear icon match the field's current text before
        // any edit.
        onPhoneNumberChanged(getBinding().etPhone.getText());
    }

    /**
     * Enables code fetching only for non-empty, all-digit text: "138" enables it, while "13a" or
     * "" disables it. Length and prefix are checked later, on click. The clear icon shows whenever
     * any text is present.
     */
    private void onPhoneNumberChanged(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            getBinding().tvFetchCode.setEnabled(false);
        } else if (TextUtils.isDigitsOnly(s)) {
            getBinding().tvFetchCode.setEnabled(true);
        } else {
            getBinding().tvFetchCode.setEnabled(false);
        }

        getBinding().ivClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    private void sendCode() {
        String phone = getBinding().etPhone.getText().toString();
        StatusDialog dialog = StatusDialog.showLoading(getContext(), R.string.loading);
        // The dialog closes through doFinally on every outcome. Navigation happens only on a
        // success status and carries the phone as typed.
        ModelManager.getNetUserModel().sendCode(phone)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dialog.dismiss())
                .subscribe(r -> {
                     if (BaseResponse.isSuccess(r)) {
                         Bundle bundle = new Bundle();
                         // is_new is true unless an earlier successful code login stored false for
                         // this exact phone string in the same preference file.
                         bundle.putBoolean("is_new", CoreKit.preference("sp-login-history").get(phone, true));
                         bundle.putString("phone", phone);
                         navController.navigate(R.id.action_select_show_code, bundle);
                     } else {
                         BaseResponse.toastMessage(getContext(), r, R.string.default_hint_failed);
                     }
                }, e -> {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), R.string.hint_network_failed);
                });
    }

    /**
     * Needs an attached activity; without one the tap does nothing. The loading dialog opened here
     * must close on every outcome: through doFinally on the server call, or explicitly in the
     * missing-id-data, error and cancel branches.
     */
    private void onThirdClicked(SHARE_MEDIA type) {
        optActivity().ifPresent(activity -> {
            StatusDialog dialog = StatusDialog.showLoading(activity, R.string.login_third_getinfo);
            UMShareAPI.get(getContext()).getPlatformInfo(activity, type, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // Platform data is usable only if it carries a uid or openid key. Otherwise
                    // the stored authorization is cleared and the dialog closes without any
                    // message.
                    if (data != null && (data.containsKey("uid") || data.containsKey("openid"))) {
                        String nickname = data.get("name");
                        String icon = data.get("iconurl");
                        // Prefers a non-empty openid and falls back to uid, so {openid:"",
                        // uid:"u1"} gives "u1". If uid is also missing, the id is null.
                        String openId = Optional.ofNullable(data.get("openid")).filter(d -> !TextUtils.isEmpty(d)).orElse(data.get("uid"));
                        // Maps WEIXIN to WECHAT and SINA to WEIBO; every other platform, QQ
                        // included, falls through to QQ.
                        LoginType loginType = Cond.match(platform)
                                .valueOf(SHARE_MEDIA.WEIXIN, p -> LoginType.WECHAT)
                                .valueOf(SHARE_MEDIA.SINA, p -> LoginType.WEIBO)
                                .orElse(p -> LoginType.QQ);

                        ModelManager.getNetUserModel().tryThirdLogin(openId, loginType.type)
                                .compose(bindUntilEvent(FragmentEvent.DETACH))
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(() -> dialog.dismiss())
                                .subscribe(r -> {
                                    if (BaseResponse.isSuccess(r)) {
                                        JsonVisitor visitor = JsonVisitor.from(r.getResponse());
                                        // A missing isNew counts as new. The user is then sent to
                                        // the assist screen with the platform nickname, avatar,
                                        // login type and openId.
                                        if (visitor.optBool("isNew").orElse(true)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("third_info", new ThirdInfo(nickname, icon, loginType.type, openId));
                                            navController.navigate(R.id.action_goto_assists_fragment, bundle);
                                        } else {
                                            // For existing users everything depends on an id in
                                            // the response. Without one, no sign-in or event
                                            // happens and only the loading dialog closes.
                                            visitor.optString("id")
                                                    .ifPresent(id -> {
                                                        MobclickAgent.onProfileSignIn(loginType.abbreviation, id);
                                                        StatusDialog.showSuccess(activity, R.string.login_success);

                                                        reportRegisterUmeng(loginType.type);

                                                        EventBus.getDefault().post(new UserEvent("login", id));
                                                    });
                                        }
                                    } else {
                                        BaseResponse.toastMessage(activity, r, R.string.hint_network_failed);
                                    }
                                }, r -> {
                                    // Request errors go to toastNetError. A non-success response
                                    // instead toasts the server message, with the network-failed
                                    // text as fallback.
                                    BaseResponse.toastNetError(r);
                                });
                    } else {
                        AppContext.clearUmengAuth();
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    dialog.dismiss();
                    // The toast formats the throwable's message into login_failed.
                    ToastUtils.showToast(activity, activity.getString(R.string.login_failed, t.getMessage()));
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    dialog.dismiss();
                    ToastUtils.showToast(activity, R.string.login_cancel);
                }
            });
        });
    }

    /**
     * Records a distinct analytics event for the QQ and WECHAT type values and nothing for any
     * other type.
     */
    private void reportRegisterUmeng(int loginType) {
        Cond.match(loginType)
                .valueOf(LoginType.QQ.type, type -> {
                    MobclickAgent.onEvent(getContext(), "login_third_qq");
                })
                .valueOf(LoginType.WECHAT.type, type -> {
                    MobclickAgent.onEvent(getContext(), "login_third_wx");
                })
                .orElse(type -> {
                });
    }

    /**
     * Keeps ClickableSpan's default drawing but turns the underline off after it. The private
     * constructor means only code inside LoginMainFragment can subclass it, as the two agreement
     * links do.
     */
    public static abstract class NoUnderLineClickableSpan extends ClickableSpan {

        private NoUnderLineClickableSpan() {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_main;
    }
}
