/*
 * Hosts the voice player screen: a navigation graph of fragments, plus a mini player fragment in
 * the control container that is shown only on the group list page while a track is in progress.
 * `start` fetches a work's detail and launches this activity with it as an extra, which makes the
 * detail fragment the start destination. `initView` starts `MusicService` and binds it with the
 * view model as the connection. Once the view model publishes the service, `onServiceInited` hands
 * over the work, resets progress and loads the playlist. Call-state changes pause and resume
 * playback, and `onDestroy` unbinds and stops the service.
 */
package com.dorlelor.voice.activity;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.dorlelor.baseapp.activity.BaseActivity;
import com.dorlelor.baseapp.activity.Router;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.ui.web.PageController;
import com.dorlelor.baseapp.util.AndroidBug5497Workaround;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.adapter.LoadingTransformer;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.voice.R;
import com.dorlelor.voice.data.bean.VoiceWork;
import com.dorlelor.voice.databinding.ActivityVoiceGroupBinding;
import com.dorlelor.voice.model.NetVoiceModel;
import com.dorlelor.voice.service.MusicService;
import com.dorlelor.voice.ui.fragment.VoiceControlFragment;
import com.dorlelor.voice.viewmodel.VoiceViewModel;
import com.trello.rxlifecycle4.android.ActivityEvent;
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Optional;

import java.util.Objects;

/**
 * 音乐Activity
 */
@Router.Path("/voicePage")
public class VoiceGroupActivity extends BaseActivity<ActivityVoiceGroupBinding> implements PageController {

	/**
	 * Scoped to this activity through its factory, and also the `ServiceConnection` passed to
	 * `bindService` and `unbindService`, so it must exist before binding and stay the same object
	 * until `onDestroy`.
	 */
	public VoiceViewModel viewModel;

	/**
	 * Created only after the destination listener is registered, so that listener checks it for
	 * null on its first callbacks.
	 */
	public VoiceControlFragment controlFragment;

	public NavController navController;

	/**
	 * True when launched with a usable voice extra; `finish` then plays the slide-out animation
	 * that mirrors the slide-in used by `start`.
	 */
	public boolean isDetailOnly = false;

	/**
	 * When the caller is an `RxAppCompatActivity` the request is tied to its DESTROY event, so a
	 * result arriving after the caller dies is dropped; otherwise the stream passes through
	 * unchanged. Failed responses toast their message and network errors toast a generic error.
	 */
	public static void start(Activity activity, String workId, @Nullable String anchorId) {
		NetVoiceModel.getInstance()
				  .getVoiceDetail(workId)
				  .compose(activity instanceof RxAppCompatActivity ? ((RxAppCompatActivity) activity).<BaseResponse<VoiceWork>>bindUntilEvent(ActivityEvent.DESTROY)
							  : t -> t)
				  .observeOn(AndroidSchedulers.mainThread())
				  .compose(new LoadingTransformer<>(activity, R.string.opening))
				  .subscribe(voiceWorkBaseResponse -> {
					  if (BaseResponse.isSuccess(voiceWorkBaseResponse)) {
						  voiceWorkBaseResponse.optResponse()
									.ifPresent(voiceWork -> {
										// Every voice of type 1 with a non-empty URL copies its
										// URL and duration onto the work, so with several matches
										// the last one applied wins; with none the work keeps its
										// own values.
										CollectionUtil.find(voiceWork.getVoiceList(),
												voice -> voice.getType() == 1 && StringUtils.isNotEmpty(voice.getVoiceUrl()))
												  .forEach(voice -> {
													  voiceWork.setVoiceUrl(voice.getVoiceUrl());
													  voiceWork.setDuration(voice.getDuration());
												  });
										// Extras read later: "voice" by `initView` and
										// `onServiceInited`, "commentId" as the anchor (may be
										// null), and "id" as the group id.
										Intent intent = new Intent(activity, VoiceGroupActivity.class);
										intent.putExtra("voice", voiceWork);
										intent.putExtra("commentId", anchorId);
										intent.putExtra("id", voiceWork.getVoiceGroupId());
										activity.startActivity(intent);
										activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
									});
					  } else {
						  BaseResponse.toastMessage(voiceWorkBaseResponse);
					  }
				  }, BaseResponse::toastNetError);
	}


	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		logger.d("onNewIntent:" + intent);
		// Acts only on intents carrying "voice", and navigates to detail only when not already
		// there, so repeated launches do not stack detail pages.
		if (Optional.ofNullable(intent).map(it -> it.hasExtra("voice")).orElse(false)) {
			if (navController != null && viewModel != null) {
				// A missing current destination becomes 0 and is treated as not being on the
				// detail page.
				if (!Objects.equals(Optional.ofNullable(navController.getCurrentDestination())
						.map(NavDestination::getId)
						.orElse(0), R.id.voiceDetailFragment)) {
					navController.navigate(R.id.action_show_detail);
				}
			}
		}

	}

	@Override
	public void initView(ActivityVoiceGroupBinding binding) {
		AndroidBug5497Workaround.assistActivity(this);
		// The same listener is unregistered with LISTEN_NONE in `onDestroy`; without a telephony
		// service nothing is registered.
		Optional.ofNullable((TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE))
				.ifPresent(telephonyManager -> telephonyManager.listen(
						myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE));
		viewModel = new ViewModelProvider(mActivity, new VoiceViewModel.FactoryImpl(mActivity)).get(VoiceViewModel.class);
		// An absent "id" extra gives an empty group id.
		viewModel.setGroupId(optIntent().map(it -> it.getStringExtra("id")).orElse(""));
		Intent serviceIntent = new Intent(this, MusicService.class);
		// The service is both started and bound, which is why `onDestroy` both unbinds and stops
		// it.
		startService(serviceIntent);
		bindService(serviceIntent, viewModel, BIND_AUTO_CREATE);
		// Throws if `nav_host_fragment` is missing or is not a `NavHostFragment`.
		navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
		if (optIntent().map(it -> it.hasExtra("voice")).orElse(false)) {
			VoiceWork voiceWork = (VoiceWork) optIntent().map(it -> it.getSerializableExtra("voice")).orElse(null);
			// The extra exists but is null or not a `VoiceWork`: the activity finishes before the
			// destination listener and control fragment are set up.
			if (voiceWork == null) {
				finish();
				return;
			} else {
				isDetailOnly = true;
			}
			viewModel.setAnchorId(optIntent().map(it -> it.getStringExtra("commentId")).orElse(""));
			// Changing the start destination alone does not move the stack; setting the graph
			// again rebuilds it so detail becomes the root page.
			navController.getGraph().setStartDestination(R.id.voiceDetailFragment);
			navController.setGraph(navController.getGraph());
		}
		// Scales 87 units of a 375-wide design to the screen, e.g. 1080 px * 87 = 93960, / 375 =
		// 250 px after integer division.
		final int miniControllerWidth = ScreenUtils.getScreenWidth() * 87 / 375;
		navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
			if (controlFragment != null) {
				Integer id = Optional.of(destination).map(NavDestination::getId).orElse(0);
				// The mini player and keep-screen-on flag apply only on the group fragment while
				// the progress tuple has a non-null first element; the progress subscriber in
				// `onServiceInited` applies the same rule, so both navigation and progress changes
				// update it.
				if (viewModel.getServiceData()
							.optValue()
							.flatMap(service -> service.getVoiceProgressData().optValue())
							.map(tuple -> tuple._1)
							.isPresent() && Objects.equals(id, R.id.voiceGroupFragment)) {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					getBinding().flControl.setVisibility(View.VISIBLE);
					controlFragment.setShow(true);
				} else {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					getBinding().flControl.setVisibility(View.GONE);
					controlFragment.setShow(false);
				}
			}
		});
		// Committed synchronously so the fragment is attached before any service callback calls
		// `setShow`.
		controlFragment = new VoiceControlFragment();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.fl_control, controlFragment);
		transaction.commitNowAllowingStateLoss();
		// `onServiceInited` runs for each service value until the activity is destroyed.
		viewModel.getServiceData().getObservable().compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(this::onServiceInited, Throwable::printStackTrace);
	}

	public final void onServiceInited(MusicService service) {
		if (service != null) {
			// Passes the launched work to the service, so playback state follows the work opened
			// through `start`.
			VoiceWork voiceWork = (VoiceWork) optIntent().map(it -> it.getSerializableExtra("voice")).orElse(null);
			if (voiceWork != null) {
				service.getCurrentWorkData().postData(voiceWork);
			}
			int miniControllerWidth = ScreenUtils.getScreenWidth() * 87 / 375;
			// Observed on the main thread because the handler touches the window and views.
			service.getVoiceProgressData().getObservable().compose(bindUntilEvent(ActivityEvent.DESTROY)).observeOn(AndroidSchedulers.mainThread()).subscribe(integerNum -> {
				Integer id = Optional.ofNullable(navController.getCurrentDestination()).map(NavDestination::getId).orElse(0);
				if (integerNum.opt1().isPresent() && Objects.equals(id, R.id.voiceGroupFragment)) {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					getBinding().flControl.setVisibility(View.VISIBLE);
					controlFragment.setShow(true);
				} else {
					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					getBinding().flControl.setVisibility(View.GONE);
					controlFragment.setShow(false);
				}
			}, Throwable::printStackTrace);
			// Posted after subscribing, so the subscriber sees a null first element and the mini
			// player starts hidden until playback reports a track.
			service.getVoiceProgressData().postData(new Tuple<>(null, 0L));
			// The playlist result goes to the service; a response without a body is ignored.
			viewModel.getPlayList(false).subscribe(voiceListResponse -> {
				voiceListResponse.optResponse().ifPresent(service::updateVoiceList);
			}, Throwable::printStackTrace);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_voice_group;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Set only when ringing interrupts active playback, so returning to idle resumes only what the
	 * call paused, not a pause made by the user.
	 */
	private boolean isPauseByPhone = false;

	public final PhoneStateListener myPhoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(final int state, final String incomingNumber) {
			// Other states, such as off-hook, have no branch: an answered call keeps playback
			// paused, and the later idle state resumes it.
			Matcher.matchFor(state)
					  .valueOf(TelephonyManager.CALL_STATE_RINGING, t -> {
						  if (viewModel.isPlaying()) {
							  isPauseByPhone = true;
							  viewModel.pause();
						  }
					  })
					  .valueOf(TelephonyManager.CALL_STATE_IDLE, t -> {
						  if (isPauseByPhone) {
							  isPauseByPhone = false;
							  viewModel.resume();
						  }
					  });
		}
	};

	@Override
	public void onDestroy() {
		// Stops call listening before releasing the service so no callback reaches the view model
		// after unbinding.
		Optional.ofNullable((TelephonyManager) getSystemService(
				Service.TELEPHONY_SERVICE)).ifPresent(telephonyManager -> telephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE));
		unbindService(viewModel);
		stopService(new Intent(this, MusicService.class));
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation is overridden after `super.finish()`, and only for the detail-only
		// launch.
		if (isDetailOnly) {
			overridePendingTransition(0, R.anim.slide_out_bottom);
		}
	}

	@Override
	public void setBottomBarVisible(int visiable) {
		// 1 maps to visible; every other value maps to hidden.
		viewModel.getBottomBarVisibleData().postData(visiable == 1);
	}
}
