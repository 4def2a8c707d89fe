/*
 * Shows and edits the signed-in user's account settings: avatar, name, sex, phone, QQ and WeChat
 * binding, two preference switches, cache cleanup and logout. User data reaches the screen by
 * several routes: the presenter's user observable, the presenter's current value read at start,
 * EventBus UserEvent posts and network refreshes. All of them end in onUserInfoUpdated, which
 * caches the info in userInfo and repaints the views. Edits and third-party binds go to the
 * network user model, and successful binds and some returned activity results trigger
 * refreshUserInfo. The two switches persist into the "sp-xyk-app" preference store, and
 * updateButtonStatus reads them back.
 */
package com.dorlelor.ddup.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.dorlelor.ddup.R;
import com.jakewharton.rxbinding4.view.RxView;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.data.bean.UserInfo;
import com.dorlelor.baseapp.data.event.UserEvent;
import com.dorlelor.baseapp.ui.dialog.ItemSelectDialog;
import com.dorlelor.baseapp.ui.dialog.PrimaryTitleDialog;
import com.dorlelor.baseapp.ui.dialog.StatusDialog;
import com.dorlelor.baseapp.util.MobclickAgent;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.util.Cond;
import com.dorlelor.corelib.util.JsonVisitor;
import com.dorlelor.ddup.AppContext;
import com.dorlelor.ddup.data.enums.LoginType;
import com.dorlelor.ddup.data.event.MainPageEvent;
import com.dorlelor.ddup.databinding.ActivityAccountSettingBinding;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.presenter.StudyPresenter;
import com.dorlelor.ddup.presenter.UserPresenter;
import com.dorlelor.ddup.ui.dialog.WheelSelectDialog;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("unchecked")
public class AccountSettingActivity extends BaseActivity<ActivityAccountSettingBinding> {
   public String fileUploadPath;
   /**
    * Latest non-null user info seen by onUserInfoUpdated. Its id is used when binding or
    * refreshing, and it is cloned when the sex is changed. It stays null until the presenter holds
    * user info.
    */
   public UserInfo userInfo;

   public static void start(@NonNull Activity activity) {
      activity.startActivity(new Intent(activity, AccountSettingActivity.class));
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Registered for the activity's lifetime so onUserEvent receives UserEvent posts on the main
      // thread. onDestroy must unregister it, or the default bus would keep a reference to the
      // destroyed activity.
      EventBus.getDefault().register(this);
   }

   @Override
   public void onDestroy() {
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   @Override
   public void initView(ActivityAccountSettingBinding binding) {
      MobclickAgent.onEvent(this, "mine_setting_show");
      BarUtils.setStatusBarLightMode(this, true);

      getBinding().ivBack.setOnClickListener(v -> onBackPressed());
      getBinding().llSex.setOnClickListener(this::onSexClicked);
      getBinding().llUsername.setOnClickListener(this::onNameClicked);
      getBinding().llPhone.setOnClickListener(this::onPhoneClicked);
      getBinding().llPrivacySecurity.setOnClickListener(this::onPrivacySecurityClicked);
      getBinding().tvLogout.setOnClickListener(this::onLogoutClicked);
      getBinding().ivUserIcon.setOnClickListener(this::onUserIconClicked);
      getBinding().llAboutUs.setOnClickListener(v -> AManager.openAboutUsPage(this));
      getBinding().llCleanCache.setOnClickListener(this::onCleanCacheClicked);

      // throttleFirst drops further taps within one second of the first, so a double tap does not
      // start two platform authorizations.
      RxView.clicks(getBinding().llQq).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(i -> onThirdClicked(SHARE_MEDIA.QQ));
      RxView.clicks(getBinding().llWechat).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(i -> onThirdClicked(SHARE_MEDIA.WEIXIN));

      // Each toggle writes straight to the "sp-xyk-app" store. These listeners are attached before
      // updateButtonStatus calls setChecked, so restoring a stored value that differs from the
      // layout state writes that same value back.
      getBinding().personalServiceSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
            CoreKit.preference("sp-xyk-app")
                  .set("personal_service_switch", isChecked));
      getBinding().messagePushSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
            CoreKit.preference("sp-xyk-app")
                  .set("message_push_switch", isChecked));

      // Lives until DESTROY through bindUntilEvent and delivers on the main thread, because
      // onUserInfoUpdated touches views. Errors are only printed.
      UserPresenter.getInstance().getUserData().getObservable()
            .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onUserInfoUpdated, Throwable::printStackTrace);
      // Paints at once from whatever the presenter already holds, without waiting for the
      // observable. A null value leaves the views as laid out.
      userInfo = UserPresenter.getInstance().optUserInfo().orElse(null);
      onUserInfoUpdated(userInfo);

      fileUploadPath = AppConfig.getPhotoCacheDir() + "temp_icon.jpg";
      Uri.fromFile(new File(fileUploadPath));

      updateButtonStatus();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_account_setting;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Only successful results are acted on, and only when the JSON string extra "data" carries a
      // boolean "success". A null intent, a missing key or false does nothing.
      if (resultCode == RESULT_OK) {
         if (requestCode == 2 && data != null) {
            JsonVisitor.from(data.getStringExtra("data"))
                  .optBool("success").ifPresent(success -> {
               // A code 2 success ends the session with the same steps as the logout button,
               // except clearing the third-party auth, then closes this screen.
               if (success) {
                  StudyPresenter.getInstance().postRecord();
                  UserPresenter.getInstance().logout();
                  EventBus.getDefault().post(new MainPageEvent(0));
                  AppContext.getInstance().updateDeviceToken();
                  finish();
               }
            });
         } else if ((requestCode == 4 || requestCode == 6) && data != null) {
            // request code 6 is the one BindPhoneActivity is started with
            JsonVisitor.from(data.getStringExtra("data"))
                  .optBool("success").ifPresent(success -> {
               if (success) {
                  // The bound or changed data is fetched back from the server rather than read
                  // from the result intent.
                  refreshUserInfo();
               }
            });
         }
      }
   }

   @SuppressWarnings("unused")
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onUserEvent(UserEvent event) {
      // Ignores the event's contents and rereads the presenter's current user info.
      onUserInfoUpdated(UserPresenter.getInstance().optUserInfo().orElse(null));
   }

   /**
    * Both switches default to on when nothing has been stored yet.
    */
   public final void updateButtonStatus() {
      IPreferenceClient pref = CoreKit.preference("sp-xyk-app");
      getBinding().messagePushSwitch.setChecked(pref.get("message_push_switch", true));
      getBinding().personalServiceSwitch.setChecked(pref.get("personal_service_switch", true));
   }

   public final void onThirdClicked(SHARE_MEDIA platform) {
      UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
         @Override
         public void onStart(SHARE_MEDIA share_media) {
         }

         @Override
         public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
            // A response without uid or openid sends no bind request; only the auth clearing below
            // still runs.
            if (map != null && (map.containsKey("uid") || map.containsKey("openid"))) {
               // Prefers a non-empty openid and falls back to uid. For example, openid "" with uid
               // "u1" binds "u1".
               String id = Optional.ofNullable(map.get("openid"))
                     .filter(openId -> !TextUtils.isEmpty(openId))
                     .orElse(map.get("uid"));
               // WEIXIN maps to WECHAT and SINA to WEIBO; every other platform, QQ included, falls
               // back to QQ.
               LoginType loginType = Cond.match(platform)
                     .valueOf(SHARE_MEDIA.WEIXIN, p -> LoginType.WECHAT)
                     .valueOf(SHARE_MEDIA.SINA, p -> LoginType.WEIBO)
                     .orElse(p -> LoginType.QQ);
               // Binds the platform id to the current user's id. On success the bind is reported
               // to analytics and the user info is refetched, so the bind label changes to
               // have_bind.
               ModelManager.getNetUserModel()
                     .updateOpenId(userInfo.getId(), id, loginType.type)
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(r -> {
                        if (BaseResponse.isSuccess(r)) {
                           reportRegisterUmeng(loginType.type);
                           refreshUserInfo();
                        } else {
                           // Failure toasts the server message, with network_error_retry as the
                           // fallback.
                           BaseResponse.toastMessage(AccountSettingActivity.this, r, R.string.network_error_retry);
                        }
                     }, BaseResponse::toastNetError);
            }
            // Runs for every completed authorization, right after the bind request is started and
            // before its result arrives.
            AppContext.clearUmengAuth();
         }

         @Override
         public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showToast(AccountSettingActivity.this, getString(R.string.bind_error_holder, t.getMessage()));
         }

         @Override
         public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(AccountSettingActivity.this, R.string.bind_cancel);
         }

         // Only the QQ and WECHAT types log an analytics event; WEIBO and any other type fall into
         // the empty orElse.
         public final void reportRegisterUmeng(int type) {
            Cond.match(type)
                  .valueOf(LoginType.QQ.type, t -> {
                     MobclickAgent.onEvent(mActivity, "bind_third_qq");
                  })
                  .valueOf(LoginType.WECHAT.type, t -> {
                     MobclickAgent.onEvent(mActivity, "bind_third_wx");
                  })
                  .orElse(t -> {
                  });
         }
      });
   }

   public final void onUserIconClicked(View v) {
      final ItemSelectDialog dialog = new ItemSelectDialog(this);
      // The camera option needs the CAMERA permission. If it is already granted the page opens at
      // once; otherwise it opens only after the runtime request is granted, and a denial does
      // nothing. The dialog is dismissed before any permission prompt appears.
      dialog.register(getString(R.string.take_photo_only), () -> {
         dialog.dismiss();
         boolean isGranted = PermissionUtils.isGranted(Manifest.permission.CAMERA);
         if (isGranted) {
            AManager.openChangeIconPage(this, 1);
         } else {
            permissions()
                  .request(Manifest.permission.CAMERA)
                  .subscribe(granted -> {
                     if (granted) {
                        AManager.openChangeIconPage(this, 1);
                     }
                  });
         }
      });
      // The album option passes type 2 and needs READ_EXTERNAL_STORAGE, with the same
      // grant-or-request flow.
      dialog.register(getString(R.string.take_from_album), () -> {
         dialog.dismiss();
         boolean isGranted = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
         if (isGranted) {
            AManager.openChangeIconPage(this, 2);
         } else {
            permissions()
                  .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                  .subscribe(granted -> {
                     if (granted) {
                        AManager.openChangeIconPage(this, 2);
                     }
                  });
         }
      });
      dialog.show();
   }

   public final void onUserInfoUpdated(UserInfo userInfo) {
      // Null input is ignored, so the previous userInfo and views stay as they are.
      if (userInfo != null) {
         this.userInfo = userInfo;
         // Without an icon URL, a local avatar is chosen by sex: 1 is male, 2 is female, and
         // anything else is the default. A remote icon is cropped to a circle instead.
         if (TextUtils.isEmpty(userInfo.getIcon())) {
            Glide.with(this)
                  .load(Cond.match(this.userInfo.getSex())
                        .valueOf(1, sex -> R.drawable.ic_avatar_male)
                        .valueOf(2, sex -> R.drawable.ic_avatar_female)
                        .orElse(sex -> R.drawable.ic_avatar_default)
                  )
                  .into(getBinding().ivUserIcon);
         } else {
            Glide.with(this)
                  .load(this.userInfo.getIcon())
                  .circleCrop()
                  .into(getBinding().ivUserIcon);
         }
         getBinding().setUser(userInfo);

         if (TextUtils.isEmpty(userInfo.getPhone())) {
            getBinding().tvPhone.setText(R.string.not_setting);
         } else {
            // Phones of 11 or more characters are masked, keeping the first three characters and
            // everything from index 7, so 13812345678 becomes 138****5678. Shorter numbers are
            // shown unchanged.
            if (userInfo.getPhone().length() >= 11) {
               getBinding().tvPhone.setText(userInfo.getPhone().substring(0, 3) + "****" + userInfo.getPhone().substring(7));
            } else {
               getBinding().tvPhone.setText(userInfo.getPhone());
            }
         }
         // Without a real name, the masked phone stands in as the display name. With no phone,
         // not_setting is shown, and a phone under 11 characters leaves tvName untouched.
         if (TextUtils.isEmpty(userInfo.getRealName())) {
            if (TextUtils.isEmpty(userInfo.getPhone())) {
               getBinding().tvName.setText(R.string.not_setting);
            } else {
               if (userInfo.getPhone().length() >= 11) {
                  getBinding().tvName.setText(userInfo.getPhone().substring(0, 3) + "****" + userInfo.getPhone().substring(7));
               }
            }
         } else {
            getBinding().tvName.setText(userInfo.getRealName());
         }
         // Each bind row shows have_bind only when its stored platform id is non-empty.
         getBinding().tvQqBind.setText(StringUtils.isEmpty(userInfo.getQqId())
               ? R.string.go_to_bind : R.string.have_bind);
         getBinding().tvWxBind.setText(StringUtils.isEmpty(userInfo.getWxId())
               ? R.string.go_to_bind : R.string.have_bind);
      }
   }

   public final void onCleanCacheClicked(View view) {
      StatusDialog dialog = StatusDialog.showLoading(view.getContext(), R.string.clean_cache_ing);
      // The net cache is deleted on the io scheduler, and the loading dialog switches to success
      // or failure back on the main thread.
      Completable.fromAction(() -> FileUtils.deleteAllInDir(AppConfig.getNetCachePath()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> {
               dialog.succeed(R.string.clean_cache_success);
            }, throwable -> {
               throwable.printStackTrace();
               dialog.fail(R.string.clean_cache_failed);
            });
   }

   public final void onPhoneClicked(View view) {
      AManager.openModifyPhonePage(this);
   }

   public final void onNameClicked(View view) {
      MobclickAgent.onEvent(view.getContext(), "user_setting_edit_name");
      AManager.openEditNamePage(this);
   }

   public final void onPrivacySecurityClicked(View view) {
      AManager.openPrivacySecurityPage(this);
   }

   public final void onSexClicked(View view) {
      MobclickAgent.onEvent(view.getContext(), "user_setting_edit_sex");
      WheelSelectDialog dialog = new WheelSelectDialog(this);
      dialog.setData(Arrays.asList(getString(R.string.male), getString(R.string.female)));
      dialog.setSelectListener((item, pos) -> {
         // Edits a clone of userInfo. List position 0 (male) becomes sex 1 and position 1 (female)
         // becomes sex 2, matching the avatar mapping in onUserInfoUpdated.
         UserInfo info = userInfo.clone();
         info.setSex(pos + 1);
         updateUserInfo(info);
      });
      dialog.show();
   }

   public final void onLogoutClicked(View view) {
      PrimaryTitleDialog dialog = PrimaryTitleDialog.show(view.getContext(),
            R.string.confirm_logout);
      // On confirm, third-party auth is cleared and the study record is posted while the user is
      // still logged in. Then logout runs, a MainPageEvent is posted, the device token is updated
      // and this screen closes.
      dialog.withLeftButton(R.string.confirm, d -> {
         AppContext.clearUmengAuth();
         StudyPresenter.getInstance().postRecord();
         UserPresenter.getInstance().logout();
         EventBus.getDefault().post(new MainPageEvent(0));
         AppContext.getInstance().updateDeviceToken();
         finish();
      });
      dialog.withRightButton(R.string.cancel, d -> {
      });
   }

   /**
    * Only failures surface here. A failed response toasts its message, or an empty string when the
    * response is null, and a thrown error toasts network_error_retry. Success shows nothing.
    */
   public final void updateUserInfo(UserInfo userInfo) {
      ModelManager.getNetUserModel().updateUserInfo(userInfo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(r -> {
               if (!BaseResponse.isSuccess(r)) {
                  ToastUtils.showToast(this, Optional.ofNullable(r).map(BaseResponse::getMessage).orElse(""));
               }
            }, throwable -> {
               throwable.printStackTrace();
               ToastUtils.showToast(this, R.string.network_error_retry);
            });
   }

   /**
    * No observeOn is applied, so runOnUiThread moves the view update onto the main thread. A
    * failed response only shows a debug toast of the form code:message.
    */
   public final void refreshUserInfo() {
      ModelManager.getNetUserModel().getUserInfo(userInfo.getId())
            .subscribe(response -> {
               if (BaseResponse.isSuccess(response)) {
                  runOnUiThread(() -> onUserInfoUpdated(response.getResponse()));
               } else {
                  ToastUtils.showDebugToast(response.getCode() + ":" + response.getMessage());
               }
            }, Throwable::printStackTrace);
   }
}
