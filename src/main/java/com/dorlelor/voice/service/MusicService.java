/*
 * Plays voice works as an Android service. ExoPlayer streams each work's URL, while RxLiveData
 * holders publish the current work, its group and a (work, position) progress pair. Controls come
 * from MusicBinder calls, media-session transport callbacks and notification button intents
 * handled in onStartCommand, and all of them go through the same playback methods. Each progress
 * value drives the media notification: it is shown while the value holds a work and hidden when it
 * holds none. Player state changes open a listening span in playResult, and updateVoiceLog closes
 * it and reports it, so it has to run before anything moves or resets the player position.
 */
package com.dorlelor.voice.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.media.MediaSessionManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.dorlelor.baseapp.BaseApplication;
import com.dorlelor.baseapp.util.AppLog;
import com.dorlelor.baseapp.util.RxLiveData;
import com.dorlelor.baseapp.util.StringUtils;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.baseapp.util.adapter.BaseSingleObserver;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.corelib.preference.IPreferenceClient;
import com.dorlelor.corelib.util.CollectionUtil;
import com.dorlelor.corelib.util.Matcher;
import com.dorlelor.corelib.util.Result;
import com.dorlelor.corelib.util.Tuple;
import com.dorlelor.voice.R;
import com.dorlelor.voice.activity.VoiceGroupActivity;
import com.dorlelor.voice.data.bean.VoiceGroup;
import com.dorlelor.voice.data.bean.VoiceWork;
import com.dorlelor.voice.model.NetVoiceModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Optional;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Implements Player.EventListener so that the player's state changes and errors arrive in
 * onPlayerStateChanged and onPlayerError below.
 */
@SuppressWarnings({"UnusedDeclaration", "CodeBlock2Expr"})
public class MusicService extends Service implements Player.EventListener {
    public static final String TAG = MusicService.class.getSimpleName();
    public static final AppLog logger = new AppLog(TAG);

    // Created in onCreate with the media-button and transport-control flags; its callbacks are
    // routed through callback.
    public MediaSessionCompat mediaSession;
    public SimpleExoPlayer player;

    // Static but weak, so holding it does not by itself keep a service instance alive; it is
    // assigned in onCreate.
    public static WeakReference<MusicService> serviceRef;

    // Used only by showNotification, to load the cover bitmap with a blocking Glide call away from
    // the main thread.
    public ExecutorService executor = Executors.newCachedThreadPool();

    // Returns empty when serviceRef was never set (before the first onCreate) or when its referent
    // has been collected, because map turns a null result into empty.
    @NonNull
    public static Optional<MusicService> optService(){
        return Optional.ofNullable(serviceRef).map(Reference::get);
    }

    // Work chosen for playback; playNext and playPrev post to it, and play itself never changes
    // it.
    public final RxLiveData<VoiceWork> currentWorkData = new RxLiveData<>();
    // Its id keys the order preference read by playNext, playPrev and onPlayerError, and is put
    // into the notification's activity intent.
    public final RxLiveData<VoiceGroup> voiceGroupData = new RxLiveData<>();
    // A pair of work and position in milliseconds. A null work means nothing is playing; that
    // stops the 500 ms ticks and hides the notification.
    public final RxLiveData<Tuple<VoiceWork, Long>> voiceProgressData = new RxLiveData<>();

    // Holds only the 500 ms interval subscription, which onDestroy disposes.
    public Disposable disposable;

    // Boolean per group id, defaulting to false; when it is true, playNext and playPrev walk the
    // list in reverse.
    public IPreferenceClient preference;

    // Open listening span as (wall-clock ms at start, player position at start); empty when no
    // span is open. It is opened at STATE_READY and consumed by updateVoiceLog.
    public  Result<Tuple<Long, Long>> playResult = Result.empty();

    // A Vector, so each single call is synchronized. updateVoiceList replaces its contents, and
    // playNext and playPrev work on copies of it.
    public final List<VoiceWork> voiceList = new Vector<>();

    public NotificationManager notifyManager;
    public Notification notification;
    public String notificationChannelID;
    // Zero means no notification is posted; showNotification sets it to 1 and hideNotification
    // cancels and resets it.
    public int notifyId = 0;
    // Set in onDestroy, so a cover load still running then does not post the notification again.
    private boolean destroyed = false;

    // Bound to the looper of the thread running onCreate, which for a Service is the main thread,
    // where the player was created; resume, pause, seekTo and the notification post work back
    // through it.
    public Handler handler;

    // Notification buttons send intents to this service whose action is one of the four strings
    // built in showNotification, and each string maps to its playback method. A null intent or one
    // without an action is skipped.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Actions sent by the notification buttons
        Optional.ofNullable(intent)
                .map(Intent::getAction)
                .ifPresent(s -> {
                    Matcher.matchFor(s)
                            .valueOf("play", v -> resume())
                            .valueOf("pause", v -> pause())
                            .valueOf("next", v -> playNext())
                            .valueOf("prev", v -> playPrev())
                    ;
                });

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        handler = new Handler(Looper.myLooper());

        MediaSessionManager.getSessionManager(this);

        logger.d("onCreate => " + Thread.currentThread().toString());

        // The flags let the session receive hardware media buttons and transport controls;
        // setActive makes it eligible to receive them.
        mediaSession = new MediaSessionCompat(this, TAG);
        preference  = CoreKit.preference("sp-voice-order");
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.setCallback(callback);
        mediaSession.setActive(true);

        notifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Published only after the session and preference exist, though the player is created
        // below it.
        serviceRef = new WeakReference<>(this);

        // Registering this service as listener is what routes player events into
        // onPlayerStateChanged and onPlayerError.
        player = ExoPlayerFactory.newSimpleInstance(this,
                new DefaultTrackSelector(),
                new DefaultLoadControl());
        player.addListener(this);

        // Publish the playback position of the current voice every 500 ms
        disposable = Observable.interval(500, TimeUnit.MILLISECONDS, Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    if (isPlayVoice(currentWorkData.optValue().orElse(null))){
                                        voiceProgressData.postData(new Tuple<>(currentWorkData.optValue().orElse(null),player.getCurrentPosition()));
                                    }

                                }, Throwable::printStackTrace);

        // Because this runs for every progress value, a playing work rebuilds its notification on
        // each 500 ms tick, and a null work removes it.
        voiceProgressData.getObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tuple -> {
                    if (tuple.opt1().isPresent()) {
                        showNotification();
                    } else
                        hideNotification();
                });

    }

    @Override
    public void onDestroy() {
        // updateVoiceLog must come before player.release, because it reads the player's position
        // and duration to close the open span.
        super.onDestroy();
        updateVoiceLog();
        player.removeListener(this);
        player.release();

        Optional.ofNullable(disposable).filter(d -> !d.isDisposed()).ifPresent(Disposable::dispose);

        // Set before hideNotification so that any cover load still finishing returns early instead
        // of posting again.
        destroyed = true;
        hideNotification();
        mediaSession.setActive(false);
        mediaSession.release();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder per bind; all its methods act on this same service instance.
        return new MusicBinder();
    }

    // Thin facade for bound clients. play here does not set currentWorkData, so a caller must post
    // the work there itself for progress, skipping and logging to follow it.
    public class MusicBinder extends Binder {

        public void play(VoiceWork work) {
            MusicService.this.play(work);
        }

        public void resume() {
            MusicService.this.resume();
        }

        public void pause() {
            MusicService.this.pause();
        }

        public void stop() {
            MusicService.this.stop();
        }

        public boolean isPlaying() {
            return player.isPlaying();
        }

        public void seekTo(int progress) {
            MusicService.this.seekTo(progress);
        }

    }

    // Transport controls from the media session reach the same methods as the notification
    // buttons; onSeekTo narrows the long position to int for seekTo.
    public MediaSessionCompat.Callback callback = new MediaSessionCompat.Callback() {
        @Override
        public void onPlay() {
            super.onPlay();

            logger.d("onPlay");
            resume();
        }

        @Override
        public void onPause() {
            super.onPause();

            logger.d("onPause");
            pause();
        }

        @Override
        public void onSkipToNext() {
            super.onSkipToNext();

            logger.d("onSkipToNext");
            playNext();
        }

        @Override
        public void onSkipToPrevious() {
            super.onSkipToPrevious();

            logger.d("onSkipToPrevious");
            playPrev();
        }

        @Override
        public void onSeekTo(long pos) {
            super.onSeekTo(pos);

            logger.d("onSeekTo");
            seekTo((int)pos);
        }
    };

    // With playWhenReady set, READY clears the work's error flag, opens a span and publishes the
    // position, which restarts the ticks. ENDED closes the span at the end position before
    // rewinding, stops, publishes 0 and moves on. BUFFERING closes the span, and the next READY
    // opens a fresh one. Without playWhenReady, that is paused, the span is just closed.
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        AppLog.d("XYKDDUP","onPlayerStateChanged => " + playWhenReady + " - " + playbackState);
        if (playWhenReady) {
            if (playbackState == Player.STATE_READY) {
                currentWorkData.optValue().ifPresent(w -> {
                    w.setLastError(false);
                });

                playResult = Result.of(new Tuple<>(System.currentTimeMillis(), player.getCurrentPosition()));
                voiceProgressData.postData(new Tuple<>(currentWorkData.optValue().orElse(null), player.getCurrentPosition()));
            } else if (playbackState == Player.STATE_ENDED){
                updateVoiceLog();
                player.seekTo(0);
                player.setPlayWhenReady(false);
                voiceProgressData.postData(new Tuple<>(currentWorkData.optValue().orElse(null), 0L));

                playNext();
            } else if (playbackState == Player.STATE_BUFFERING) {
                updateVoiceLog();
                voiceProgressData.postData(new Tuple<>(currentWorkData.optValue().orElse(null), player.getCurrentPosition()));
            }
        } else {
            updateVoiceLog();
        }
    }

    // Marks the current work and its entries in voiceList as failed, and picks a neighbour by the
    // group's order preference. Example: size 5, index 0, preference false gives -1, which wraps
    // to 4; index 4 with preference true gives 5, which wraps to 0. A toast is shown only when
    // that neighbour is not also marked failed.
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        AppLog.e("XYKDDUP", "onPlayerError => ", error);
        currentWorkData.optValue().ifPresent(w -> {
            w.setLastError(true);

            CollectionUtil.position(voiceList, it -> Objects.equals(it.getId(), w.getId())).forEach(index -> {
                voiceList.get(index).setLastError(true);

                int positionOfResult = preference.get(voiceGroupData.optValue().map(VoiceGroup::getId).orElse(""), false) ? (index + 1) : (index - 1);
                int validIndex = Matcher.matchFrom(positionOfResult).caseOf(it -> it < 0, it -> voiceList.size() - 1)
                        .caseOf(it -> it >= voiceList.size(), it -> 0)
                        .orElse(positionOfResult);

                if (!voiceList.get(validIndex).isLastError()) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null) {
                        topActivity.runOnUiThread(() -> {
                            ToastUtils.showToast(topActivity, R.string.play_error_info);
                        });
                    }
                }
            });
        });

        // Clears progress, which hides the notification and stops the ticks, whatever the outcome
        // of the skip below.
        getVoiceProgressData().postData(new Tuple<>(null, 0L));

        // Skips ahead only if some entry in voiceList is still unmarked, so a list where every
        // work failed stops here instead of skipping on.
        CollectionUtil.find(voiceList, voiceWork -> !voiceWork.isLastError()).forEach(voiceWork -> {
            playNext();
        });
    }

    // Creates the channel once per instance on Android O and later, keyed by the stored channel
    // id. It reads the work from the last progress value, captures state and position on the
    // calling thread, then loads the cover on the executor (falling back to the app logo) and
    // updates session metadata and state there. Building and posting the notification itself is
    // handed back to the handler.
    public final void showNotification(){
        try {
            notifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
                if (StringUtils.isEmpty(notificationChannelID)) {
                    notificationChannelID = "1";
                    int importance = NotificationManager.IMPORTANCE_MIN;
                    NotificationChannel mChannel = new NotificationChannel(notificationChannelID, "notification channel", importance);
                    mChannel.setDescription("notification description");
                    mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    notifyManager.createNotificationChannel(mChannel);
                }
            }

            voiceProgressData.optValue().flatMap(t -> t.opt1())
                    .ifPresent(voiceWork -> {
                        final NotificationCompat.Builder builder = new NotificationCompat.Builder(MusicService.this,
                                notificationChannelID);

                        Intent intent = new Intent(MusicService.this, VoiceGroupActivity.class);
                        intent.putExtra("id", voiceGroupData.optValue().map(VoiceGroup::getId).orElse(""));
                        intent.putExtra("voice", voiceWork);
                        intent.setAction("open_voice_detail");
                        final PendingIntent activity = PendingIntent.getActivity(MusicService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        // Playback state comes from isPlaying, captured now, while the button
                        // shown later comes from getPlayWhenReady at post time.
                        int state = PlaybackStateCompat.STATE_PAUSED;
                        if (player != null && player.isPlaying()) {
                            state = PlaybackStateCompat.STATE_PLAYING;
                        }
                        int finalState = state;
                        long position = player != null ? player.getCurrentPosition() : 0;
                        executor.submit(() -> {
                            final Bitmap bitmap = Result.fromCallable(() -> Glide.with(MusicService.this)
                                    .asBitmap()
                                    .load(voiceWork.getCoverLog())
                                    .submit()
                                    .get())
                                    .getOr(() -> BitmapFactory.decodeResource(getResources(), BaseApplication.getInstance().getAppLogoId()));

                            final MediaMetadataCompat.Builder metaBuilder = new MediaMetadataCompat.Builder();

                            metaBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, voiceWork.getTitle());

                            metaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, voiceWork.getAuthor());
                            metaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, voiceWork.getAuthor());
                            metaBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, voiceWork.getCoverLog());

                            metaBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap);
                            metaBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART,bitmap);

                            mediaSession.setMetadata(metaBuilder.build());

                            mediaSession.setPlaybackState(
                                    new PlaybackStateCompat.Builder()
                                            .setActions(
                                                    PlaybackStateCompat.ACTION_PLAY
                                                            | PlaybackStateCompat.ACTION_STOP
                                                            | PlaybackStateCompat.ACTION_PAUSE
                                                            | PlaybackStateCompat.ACTION_PLAY_PAUSE
                                                            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                                            .setState(
                                                    finalState,
                                                    position,
                                                    1f)
                                            .build());

                            handler.post(() -> {
                                // The cover load can outlast a hideNotification or onDestroy, so
                                // this check keeps an outdated notification from coming back.
                                if (destroyed || !voiceProgressData.optValue().flatMap(t -> t.opt1()).isPresent()) {
                                    return;
                                }
                                builder.setContentIntent(activity);
                                builder.setShowWhen(false);
                                builder.setContentText(voiceWork.getAuthor());
                                builder.setContentTitle(voiceWork.getTitle());
                                androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
                                mediaStyle.setMediaSession(mediaSession.getSessionToken());
                                // Indices refer to the actions in the order added below: previous,
                                // then pause or play, then next.
                                mediaStyle.setShowActionsInCompactView(0, 1,2);
                                builder.setStyle(mediaStyle);
                                builder.setOngoing(true);
                                builder.setSmallIcon(BaseApplication.getInstance().getAppLogoId());
                                builder.setLargeIcon(bitmap);
                                builder.addAction(R.drawable.exo_icon_previous, "3", getPendingIntent(MusicService.this, "prev"));

                                if (getPlayer().getPlayWhenReady()) {
                                    builder.addAction(R.drawable.exo_icon_pause, "1", getPendingIntent(MusicService.this, "pause"));
                                } else {
                                    builder.addAction(R.drawable.exo_icon_play, "0", getPendingIntent(MusicService.this, "play"));
                                }
                                builder.addAction(R.drawable.exo_icon_next, "2", getPendingIntent(MusicService.this, "next"));
                                notification = builder.build();
                                notifyId = 1;
                                notifyManager.notify(notifyId, notification);
                            });

                        });
                    });


        } catch (Exception e) {
            logger.e("showNotification error:", e);
        }
    }

    // Safe to call repeatedly, since it cancels only while a notification id is set.
    public final void hideNotification(){
        if (notifyId != 0) {
            notifyManager.cancel(notifyId);
            notifyId = 0;
        }
    }

    // All actions share request code 1; their differing actions keep the PendingIntents distinct,
    // so FLAG_UPDATE_CURRENT does not merge them.
    public final PendingIntent getPendingIntent(Context context, String action) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(action);
        return PendingIntent.getService(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public RxLiveData<VoiceWork> getCurrentWorkData() {
        return currentWorkData;
    }

    public RxLiveData<VoiceGroup> getVoiceGroupData() {
        return voiceGroupData;
    }

    public RxLiveData<Tuple<VoiceWork, Long>> getVoiceProgressData() {
        return voiceProgressData;
    }

    // False for null. Otherwise the work's id is compared with the id of the work in the last
    // progress pair, or with "" when there is none.
    public boolean isPlayVoice(VoiceWork voiceWork) {
        return voiceWork != null && Objects.equals(voiceWork.getId(), getVoiceProgressData().optValue().map(it -> it._1).map(VoiceWork::getId).orElse(""));
    }

    // Works on a copy so reversing it never reorders voiceList. Next wraps to the start: in [A, B,
    // C] with current C at index 2, 2 < 2 is false, so A plays. With the preference true the copy
    // is [C, B, A], so B plays. Nothing happens if the current work is absent from the list.
    public void playNext() {
        logger.d("playNext => ");
        currentWorkData.optValue().ifPresent(w -> {
            boolean ifKeepIndex = preference.get(voiceGroupData.optValue().map(VoiceGroup::getId).orElse(""), false);
            List<VoiceWork> result = new ArrayList<>(voiceList);
            if (ifKeepIndex) {
                Collections.reverse(result);
            }

            CollectionUtil.position(result, it -> Objects.equals(it.getId(), w.getId())).forEach(index -> {
                VoiceWork item = result.get(index < (result.size() - 1)?(index + 1) : 0);
                currentWorkData.postData(item);
                play(item);
            });
        });
    }

    // Previous wraps to the end: with size 3, index 0 gives (3) - 1 = 2 and index 2 gives 1. The
    // same reversal rule as playNext applies.
    public void playPrev() {
        logger.d("playPrev => ");
        currentWorkData.optValue().ifPresent(w -> {
            boolean ifKeepIndex = preference.get(voiceGroupData.optValue().map(VoiceGroup::getId).orElse(""), false);
            List<VoiceWork> result = new ArrayList<>(voiceList);
            if (ifKeepIndex) {
                Collections.reverse(result);
            }

            CollectionUtil.position(result, it -> Objects.equals(it.getId(), w.getId())).forEach(index -> {
                VoiceWork item = result.get((index > 0 ? index : result.size()) -1 );
                currentWorkData.postData(item);
                play(item);
            });
        });
    }

    // A null work is ignored. The work is not published to currentWorkData here; playNext and
    // playPrev do that before calling in.
    public void play(VoiceWork work) {
        logger.d("play => " + work);
        if (work != null) {
            NetVoiceModel.getInstance().getVoiceDetail(work.getId()).subscribe(new BaseSingleObserver<>());

            Uri uri = Uri.parse(work.getVoiceUrl());

            // Produces DataSource instances through which media data is loaded.
            DefaultHttpDataSourceFactory mediaDataSourceFactory = new DefaultHttpDataSourceFactory("user-agent");

            // This is the MediaSource representing the media to be played.
            ProgressiveMediaSource audioSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);

            // Closes the open span while the position is still the old work's, then prepares the
            // player with the source.
            updateVoiceLog();
            player.prepare(audioSource);

            // Reaching STATE_READY with this flag set is what opens the new span in
            // onPlayerStateChanged.
            player.setPlayWhenReady(true);
        }

    }

    // resume, pause and seekTo post to the handler so that callers on other threads touch the
    // player only on the thread that created it.
    public void resume(){
        handler.post(() -> player.setPlayWhenReady(true));
    }

    public void pause(){
        handler.post(() -> player.setPlayWhenReady(false));
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    // The span closes at the old position before the jump; the new position is posted at once so
    // observers see it before the next tick.
    public void seekTo(int progress) {
        handler.post(() -> {
            try {
                updateVoiceLog();

                player.seekTo(progress);
                getVoiceProgressData().postData(new Tuple<>(getCurrentWorkData().optValue().orElse(null), (long) progress));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // The span must be closed before stop(true) resets the player and its position.
    public void stop(){
        updateVoiceLog();
        player.stop(true);
        player.setPlayWhenReady(false);
    }

    // Does nothing without an open span or without a work in the progress pair; otherwise it
    // clears the span first, so spans of 100 ms or less are dropped, not kept. A report needs a
    // known duration (ExoPlayer gives a negative value when unknown) and more than 100 ms
    // listened. Example: span opened at position 10000, now 25000, duration 60000, so 15000 ms
    // listened is saved. Synchronized so overlapping calls cannot report one span twice.
    public final synchronized void updateVoiceLog() {
        playResult.forEach(it -> {
            getVoiceProgressData().optValue().map(t -> t._1).ifPresent(oVoiceWork -> {
                playResult = Result.empty();
                long startTime = it._1;
                long playTime = it._2;
                long stopTime = player.getCurrentPosition();
                long duration = player.getDuration();
                long end = System.currentTimeMillis();
                if (duration > 0 && stopTime - playTime > 100) {
                    AppLog.d("XYKDDUP", String.format("updateVoiceLog %d %d %d %d %d",
                            startTime, playTime, stopTime, duration, end));
                    // update voice log
                    CollectionUtil.find(voiceList, it2 -> Objects.equals(oVoiceWork.getId(), it2.getId()))
                            .forEach(voiceWork -> {
                                NetVoiceModel.getInstance()
                                        .saveVoiceLog(startTime, end, stopTime, stopTime - playTime, duration, voiceWork.getId(),
                                                voiceWork.getResourceId()).subscribe(new BaseSingleObserver<>());

                            });
                }
            });
        });
    }

    // Replaces the list contents. If the current work has left the list, playback stops, the
    // current work is cleared and progress becomes (null, 0), which hides the notification and
    // halts the ticks.
    public void updateVoiceList(List<VoiceWork> testVoiceList) {
        voiceList.clear();
        voiceList.addAll(testVoiceList);

        currentWorkData.optValue().ifPresent(voiceWork -> {
            Result<VoiceWork> resultOf =  CollectionUtil.find(voiceList, it -> Objects.equals(voiceWork.getId(), it.getId()));
            logger.d(String.format("updateVoiceList => check voice[%s] exist: %s", voiceWork.getTitle(), resultOf.isEmpty()));

            if (resultOf.isEmpty()) {

                MusicService.this.stop();
                currentWorkData.postData(null);
                voiceProgressData.postData(new Tuple<>(null, 0L));

            }
        });
    }
}
