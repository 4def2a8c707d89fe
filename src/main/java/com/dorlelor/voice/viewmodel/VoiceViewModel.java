/*
 * Connects an activity to a bound music service. The activity's lifecycle is observed so the
 * activity reference is dropped on destroy, and the ServiceConnection callbacks store the service
 * binder and publish the service through serviceData. Playback calls such as play, pause and
 * seekTo go to that binder and do nothing until the service connects. getPlayList serves the
 * cached list for the current group or fetches it again, then refills the cache and passes it to
 * the published service. setGroupId should be called before the first fetch.
 */
package com.dorlelor.voice.viewmodel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.voice.data.bean.VoiceGroup;
import com.dorlelor.voice.data.bean.VoiceWork;
import com.dorlelor.voice.model.NetVoiceModel;
import com.dorlelor.voice.service.MusicService;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FactoryImpl finds the constructor that takes an Activity by reflection, so that constructor must
 * stay public and keep its signature.
 */
@Keep
public class VoiceViewModel extends ViewModel implements Player.EventListener, LifecycleObserver, ServiceConnection {
    private final RxLiveData<VoiceGroup> voiceGroupData = new RxLiveData<>();
    private final RxLiveData<MusicService> serviceData = new RxLiveData<>();
    private final RxLiveData<Boolean> bottomBarVisibleData = new RxLiveData<>();
    /**
     * Set to null when the owner reaches ON_DESTROY, so it may be null after that point.
     */
    private Activity activity;
    /**
     * Null before the service connects and after it disconnects; the playback methods check it
     * first.
     */
    private MusicService.MusicBinder binder;
    /**
     * The id sent with the network fetch in getPlayList; a null id is passed to the request
     * unchanged.
     */
    private String groupId;
    private String anchorId;

    private boolean isManualPaused = false;

    /**
     * 音源列表
     */
    private List<VoiceWork> playVoiceList = new ArrayList<>();

    public VoiceViewModel(Activity activity) {
        this.activity = activity;
        // The view model registers itself only when the activity is a LifecycleOwner; otherwise
        // onOwnerDestroy never runs and the activity is never released.
        Matcher.matchFor(activity).typeOf(LifecycleOwner.class, owner -> owner.getLifecycle().addObserver(this));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onOwnerDestroy() {
        activity = null;
    }

    public RxLiveData<Boolean> getBottomBarVisibleData() {
        return bottomBarVisibleData;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public RxLiveData<MusicService> getServiceData() {
        return serviceData;
    }

    public RxLiveData<VoiceGroup> getVoiceGroupData() {
        return this.voiceGroupData;
    }

    public SimpleExoPlayer getPlayer() {
        // The player is read through MusicService's static accessor, not the binder, and is null
        // when no service instance exists.
        return MusicService.optService().map(MusicService::getPlayer).orElse(null);
    }

    public void play(VoiceWork voice) {
        if (binder != null) {
            binder.play(voice);
        }
    }

    public void resume() {
        if (binder != null) {
            binder.resume();
        }
    }

    public void pause() {
        if (binder != null) {
            binder.pause();
        }
    }

    public void stop() {
        if (binder != null) {
            binder.stop();
        }
    }

    public boolean isPlaying() {
        // Returns false while unbound, whatever the service's state.
        return binder != null && binder.isPlaying();
    }

    public boolean isPlayVoice(VoiceWork voice) {
        // Returns false when no service instance is available.
        return MusicService.optService().map((service) -> service.isPlayVoice(voice)).orElse(false);
    }

    @Deprecated
    public boolean isPlayVoice(VoiceWork.Voice voice) {
        throw new IllegalStateException("not implement");
    }

    public void seekTo(int mills) {
        if (binder != null) {
            binder.seekTo(mills);
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void setAnchorId(String aid) {
        anchorId = aid;
    }

    public String getAnchorId() {
        return anchorId;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The service is posted once, with its binder kept: each post makes every observer
        // subscribe to the service again, and the detail page would load and play twice.
        // Only a MusicBinder is kept; any other binder leaves binder null, so play, pause, stop
        // and seekTo stay no-ops.
        Matcher.matchFor(service).typeOf(MusicService.MusicBinder.class, (musicBinder) -> {
            binder = musicBinder;
            serviceData.postData(MusicService.optService().orElse(null));
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Clearing the binder makes the playback methods no-ops again, and posting null tells
        // observers the service is gone.
        binder = null;
        serviceData.postData(null);
    }

    /**
     * 如果本地已经有音频缓存就使用，否则就重新获取
     */
    public Single<BaseResponse<List<VoiceWork>>> getPlayList(boolean force) {
        // With three cached items and force false, the result is a Single holding a response with
        // code 1 and a copy of those three items. With an empty cache or force true, the list is
        // fetched again.
        if (CollectionUtil.isNotEmpty(playVoiceList) && !force) {
            return Single.just(new BaseResponse<>(1, new ArrayList<>(playVoiceList)));
        } else {
            return NetVoiceModel.getInstance()
                .getPlayVoiceList(groupId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess((response) -> {
                    if (BaseResponse.isSuccess(response)) {
                        // A successful response with no body becomes an empty list, which clears
                        // the cache.
                        List<VoiceWork> temp = response.optResponse().orElse(Collections.emptyList());
                        playVoiceList.clear();
                        playVoiceList.addAll(temp);
                        // The service is updated only if serviceData already holds one; a failed
                        // response leaves both the cache and the service unchanged.
                        serviceData.optValue().ifPresent((service) -> {
                            service.updateVoiceList(playVoiceList);
                        });
                    }
                });
        }

    }


    public static class FactoryImpl implements ViewModelProvider.Factory {
        public Activity activity;

        public FactoryImpl(Activity activity) {
            this.activity = activity;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            try {
                // Any reflection failure, such as a missing constructor, is rethrown as an
                // IllegalStateException.
                return modelClass.getConstructor(Activity.class).newInstance(activity);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
