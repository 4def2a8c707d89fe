/*
 * Runs the in-app upgrade flow as a small state machine inside an RxJava Observable.
 * startCheckAndUpdateDefault registers one Runnable per State on an UpdateActionExecutor and
 * starts it. Each handler emits its State to the subscriber, and the terminal handlers complete
 * the stream. The Start handler fetches UpgradeInfo and compares it with the installed app and
 * with any APK already cached, then chains to other states through triggerAndRun. The handlers
 * share the window, the cached file and the fetched info, and DownloadedApk validates the archive
 * before handing it to the system installer.
 */
package com.dorlelor.ddup.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.dorlelor.baseapp.AppConfig;
import com.dorlelor.baseapp.data.bean.BaseResponse;
import com.dorlelor.baseapp.util.ToastUtils;
import com.dorlelor.corelib.CoreKit;
import com.dorlelor.ddup.data.bean.UpgradeInfo;
import com.dorlelor.ddup.model.ModelManager;
import com.dorlelor.ddup.ui.dialog.UpdateWindow;
import com.dorlelor.ddup.util.download.DownLoadManager;
import com.dorlelor.ddup.util.download.DownloadError;
import com.dorlelor.ddup.util.download.DownloadListener;
import com.umeng.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * Holds no state of its own; all per-run state lives inside the Observable's create lambda.
 */
public class UpdateUtil {

    /**
     * Returns an executor with no actions, so nothing runs on start until at least Start has been
     * registered with when.
     */
    public static UpdateActionExecutor startCheckAndUpdateCustom() {
        return new UpdateActionExecutor();
    }

    /**
     * Nothing happens until subscription, and each subscription builds a new executor, window and
     * handler set. isSilentStart suppresses the "already latest" toast and limits optional prompts
     * by the stored last-show time. Errors from the update request are only printed and are never
     * passed to the emitter's onError.
     */
    public static Observable<State> startCheckAndUpdateDefault(Activity activity, View view, boolean isSilentStart) {
        return Observable.create(emitter -> {
            final UpdateActionExecutor executor = startCheckAndUpdateCustom();
            // Weak references keep the long-lived download callbacks from holding the Activity or
            // anchor view, so most handlers check get() for null before using them.
            final WeakReference<Activity> activityRef = new WeakReference<>(activity);
            final WeakReference<View> viewRef = new WeakReference<>(view);
            // Same directory and file name the downloader writes to, so a package from an earlier
            // run is found by the next check.
            final File apkFile = new File(AppConfig.getNetCachePath(), "nyc-install.apk");
            final UpdateWindow updateWindow = new UpdateWindow(activity);
            // A one-element array lets every lambda share the UpgradeInfo set by the Start
            // response; it stays null until a successful response arrives, and DownloadedApk
            // treats null as a failure.
            final UpgradeInfo[] versionInfoRef = new UpgradeInfo[1];
            // Starts non-focusable and not closable by outside touches; the optional-update
            // branches later turn focus on and set a background drawable.
            updateWindow.setFocusable(false);
            updateWindow.setOutsideTouchable(false);
            // Closing the window ends the flow with onComplete and emits no further State.
            updateWindow.setCloseListener(() -> {
                updateWindow.dismiss();
                emitter.onComplete();
            });

            // Read once per subscription, so the once-per-day check compares against the value
            // stored before this run began.
            final long lastShowUpdateTime = CoreKit.preference("sp-xyk-app").get("last_show_update", 0L);

            // The response is observed on the main thread, so the window calls below run on the UI
            // thread.
            executor.when(State.Start, () -> {
                emitter.onNext(State.Start);
                ModelManager.getNetAppModel().checkUpdate()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // A non-success response falls through with no state emitted.
                            if (BaseResponse.isSuccess(response)) {
                                UpgradeInfo versionInfo = response.getResponse();
                                versionInfoRef[0] = versionInfo;
                                // An update is offered only with a non-empty URL and a higher
                                // server version code: server 105 against installed 104 offers it,
                                // while 104 against 104 goes to NotHaveNewVersion unless the start
                                // is silent.
                                if (versionInfo != null && !TextUtils.isEmpty(versionInfo.getDownloadUrl())
                                        && versionInfo.getVersionCode() > AppUtils.getAppVersionCode()) {
                                    //高于当前版本
                                    updateWindow.setAppVersion("v" + versionInfo.getAppVersion());
                                    updateWindow.setUpdateInfo(new String[]{versionInfo.getUpdateContent()});
                                    // With a cached APK no download happens: a newer cached
                                    // package is offered for direct install, otherwise
                                    // DownloadedApk runs at once and deletes the stale file.
                                    if (apkFile.exists()) {
                                        // getVersionCode returns 0 for an archive it cannot parse,
                                        // so an unreadable cached file takes the else branch.
                                        if (AppUtils.getAppVersionCode() < getVersionCode(apkFile)) {
                                            //缓存包已有新版本，展示是否安装
                                            boolean isShow = true;
                                            if (versionInfo.getUpdateType() == 3) {
                                                //强制更新
                                                updateWindow.setFocusable(false);
                                                updateWindow.updateForcedView();
                                                updateWindow.setCommitBtnText(updateWindow.getContext().getString(R.string.not_continue_use_yet_update_now));
                                            } else if (versionInfo.getUpdateType() == 2 || !isSilentStart) {
                                                //可选更新、非静默模式
                                                updateWindow.setFocusable(true);
                                                updateWindow.setBackgroundDrawable(new BitmapDrawable());
                                                updateWindow.setCommitBtnText(updateWindow.getContext().getString(R.string.I_know));
                                                if (isSilentStart) {
                                                    //静默模式下当天已展示过则不再展示
                                                    isShow = !TimeUtils.isToday(lastShowUpdateTime);
                                                }
                                            }
                                            if (isShow) {
                                                // Committing here goes straight to validation and
                                                // install, bypassing HaveNewVersion and its download
                                                // listener.
                                                updateWindow.setCommitListener(() -> {
                                                    executor.triggerAndRun(State.DownloadedApk);
                                                });
                                                // The window appears only while the anchor view is
                                                // still alive.
                                                if (viewRef.get() != null) {
                                                    updateWindow.showAtLocation(viewRef.get(), Gravity.CENTER, 0, 0);
                                                }
                                            }
                                        } else {
                                            //缓存包不比当前版本新，交给校验流程处理
                                            executor.triggerAndRun(State.DownloadedApk);
                                        }
                                    } else {
                                        // No cached file: forced updates always reach
                                        // HaveNewVersion, and the optional or non-silent branch
                                        // reaches it unless a silent start already prompted today.
                                        if (versionInfo.getUpdateType() == 3) {
                                            //强制更新
                                            updateWindow.updateForcedView();
                                            updateWindow.setFocusable(false);
                                            updateWindow.setCommitBtnText(updateWindow.getContext().getString(R.string.update_now));
                                            executor.triggerAndRun(State.HaveNewVersion);
                                        } else if (versionInfo.getUpdateType() == 2 || !isSilentStart) {
                                            //可选更新、非静默模式
                                            updateWindow.setFocusable(true);
                                            updateWindow.setBackgroundDrawable(new BitmapDrawable());
                                            updateWindow.setCommitBtnText(updateWindow.getContext().getString(R.string.update_now));
                                            // For example, a silent start whose last prompt was
                                            // yesterday gives isToday false, so the prompt is
                                            // shown.
                                            if (!isSilentStart || !TimeUtils.isToday(lastShowUpdateTime)) {
                                                //非静默模式，或当天尚未展示过
                                                executor.triggerAndRun(State.HaveNewVersion);
                                            }
                                        }
                                    }
                                } else if (!isSilentStart) {
                                    //没有新版本
                                    executor.triggerAndRun(State.NotHaveNewVersion);
                                }
                            }
                        }, throwable ->
                                throwable.printStackTrace());
            });
            // Relies on Start having already set the window's text, flags and forced view; this
            // handler only attaches the download action and shows it.
            executor.when(State.HaveNewVersion, () -> {
                emitter.onNext(State.HaveNewVersion);
                if (activityRef.get() != null && viewRef.get() != null) {
                    updateWindow.setCommitListener(() -> {
                        // Read at click time rather than at registration, so it reflects the
                        // latest Start response.
                        UpgradeInfo versionInfo = versionInfoRef[0];
                        if (activityRef.get() != null && versionInfo != null) {
                            updateWindow.dismiss();
                            final ProgressDialog progressDialog = new ProgressDialog(activityRef.get());
                            progressDialog.setTitle(R.string.please_wait);
                            progressDialog.setMessage(activityRef.get().getString(R.string.downloading_file));
                            progressDialog.setIndeterminate(false);
                            progressDialog.setCancelable(false);
                            // Every callback posts its state change through runOnUiThread, so
                            // handlers run on the UI thread whatever thread the downloader calls
                            // from.
                            DownloadListener downloadListener = new DownloadListener() {

                                @Override
                                public void onLoading(String url, long current, long total) {
                                    if (progressDialog.isShowing()) {
                                        // Percent rounded half-up to two places: 512 of 2048 gives
                                        // 25.0, and 1 of 3 gives 33.33.
                                        double downloadProgress = new BigDecimal(current * 100.0 / total)
                                                .setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                        activityRef.get().runOnUiThread(() ->
                                                progressDialog.setMessage(activityRef.get()
                                                        .getString(R.string.downloading_file_progress, String.valueOf(downloadProgress))));
                                    }
                                }

                                @Override
                                public void onSuccess(String url, String localPath) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    //校验缓存包
                                    if (activityRef.get() != null) {
                                        activityRef.get().runOnUiThread(() -> {
                                            executor.triggerAndRun(State.DownloadedApk);
                                        });
                                    }
                                }

                                @Override
                                public void onFailure(String url, DownloadError error) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // Stops the downloader's task for this URL before reporting
                                    // the failure.
                                    DownLoadManager.getInstance().stopLoad(versionInfo.getDownloadUrl());
                                    if (activityRef.get() != null) {
                                        activityRef.get().runOnUiThread(() -> {
                                            executor.triggerAndRun(State.DownloadFailed);
                                        });
                                    }
                                }

                                @Override
                                public void onFileExist(String url, File localFile) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    //校验缓存包
                                    if (activityRef.get() != null) {
                                        activityRef.get().runOnUiThread(() -> {
                                            executor.triggerAndRun(State.DownloadedApk);
                                        });
                                    }
                                }
                            };
                            // On Wi-Fi the download starts at once; otherwise a confirmation
                            // dialog appears first, and only if the Activity is not finishing.
                            // Cancel leaves the flow with no further state.
                            if (NetworkUtils.isWifiConnected()) {
                                progressDialog.show();
                                // Writes to the same file name as apkFile, so DownloadedApk
                                // validates exactly the file that was downloaded.
                                DownLoadManager.getInstance().download(
                                        activityRef.get(),
                                        versionInfo.getDownloadUrl(),
                                        AppConfig.getNetCachePath(),
                                        "nyc-install.apk",
                                        true, "",
                                        activityRef.get().getString(R.string.app_name),
                                        downloadListener);
                            } else if (!NetworkUtils.isWifiConnected() && !activityRef.get().isFinishing()) {
                                new AlertDialog.Builder(activityRef.get())
                                        .setTitle(R.string.check_network_title)
                                        .setMessage(R.string.check_network_message)
                                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                            dialog.dismiss();
                                        })
                                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                                            progressDialog.show();
                                            DownLoadManager.getInstance().download(
                                                    activityRef.get(),
                                                    versionInfo.getDownloadUrl(),
                                                    AppConfig.getNetCachePath(),
                                                    "nyc-install.apk",
                                                    true, "",
                                                    activityRef.get().getString(R.string.app_name),
                                                    downloadListener);
                                        }).create().show();
                            }
                        }
                    });
                    // The listener is attached before showing, so the first tap already starts the
                    // download.
                    updateWindow.showAtLocation(viewRef.get(), Gravity.CENTER, 0, 0);
                }
            });
            // Terminal state: always completes the stream, and toasts only in non-silent mode.
            executor.when(State.NotHaveNewVersion, () -> {
                emitter.onNext(State.NotHaveNewVersion);
                if (!isSilentStart) {
                    ToastUtils.showToast(activityRef.get(), R.string.is_new_version);
                }
                emitter.onComplete();
            });
            // The check order is missing info, then version code, then package name, then install.
            // A stale or foreign package is deleted and the flow restarts at Start, which then
            // finds no cache and offers a download; a failed delete stops with a toast. The stream
            // completes only while the Activity and view are alive.
            executor.when(State.DownloadedApk, () -> {
                emitter.onNext(State.DownloadedApk);
                if (activityRef.get() != null && viewRef.get() != null) {
                    if (versionInfoRef[0] == null) {
                        ToastUtils.showToast(activityRef.get(), R.string.download_failure);
                    } else if (AppUtils.getAppVersionCode() >= getVersionCode(apkFile)) {
                        boolean result = apkFile.delete();
                        if (result) {
                            ToastUtils.showToast(activityRef.get(), R.string.update_package_is_expired);
                            executor.triggerAndRun(State.Start);
                        } else {
                            ToastUtils.showToast(activityRef.get(), R.string.package_verification_failure);
                        }
                    } else if (!TextUtils.equals(AppUtils.getAppPackageName(), getPackageName(activityRef.get(), apkFile))) {
                        boolean result = apkFile.delete();
                        if (result) {
                            ToastUtils.showToast(activityRef.get(), R.string.package_name_incompatible);
                            executor.triggerAndRun(State.Start);
                        } else {
                            ToastUtils.showToast(activityRef.get(), R.string.package_name_incompatible_and_delete_failure);
                        }
                    } else {
                        // This path string names the same file as apkFile.
                        installApkFromLocalPath(activityRef.get(), AppConfig.getNetCachePath() + "/nyc-install.apk");
                    }
                    emitter.onComplete();
                }
            });
            // Terminal state: removes any partial file so the next check does not treat it as a
            // cached package.
            executor.when(State.DownloadFailed, () -> {
                emitter.onNext(State.DownloadFailed);
                if (activityRef.get() != null) {
                    ToastUtils.showToast(activityRef.get(), R.string.download_failed);
                }
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                emitter.onComplete();
            });
            // Terminal state: toasts, hides the window if it is showing, and completes.
            executor.when(State.NotGrantPermission, () -> {
                emitter.onNext(State.NotGrantPermission);
                ToastUtils.showToast(activityRef.get(), R.string.not_grant_storage_permission);
                if (updateWindow.isShowing()) {
                    updateWindow.dismiss();
                }
                emitter.onComplete();
            });
            // Start runs synchronously within subscribe; every later state runs from a callback or
            // a user action.
            executor.start();
        });
    }

    /**
     * Returns silently for an empty path or a path that is not a file. Any exception from
     * FileProvider or startActivity is printed and swallowed. NEW_TASK lets a non-Activity context
     * launch the installer.
     */
    public static void installApkFromLocalPath(Context context, String apkPath) {
        try {
            if (TextUtils.isEmpty(apkPath)) {
                return;
            }
            File install = new File(apkPath);
            if (!install.isFile()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri;
            // From Android N, file URIs cannot be exposed to other apps, so a FileProvider content
            // URI with a read grant is used instead. The authority must match the provider
            // declared in the manifest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(
                        context,
                        "com.dorlelor.ddup.fileprovider",
                        install);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            } else {
                apkUri = Uri.fromFile(new File(apkPath));
            }
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Parses the archive without installing it. Returns 0 when it cannot be parsed, so comparisons
     * against the installed version treat such a file as not newer.
     */
    public static int getVersionCode(File apkFile) {
        PackageManager pm = Utils.getApp().getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Returns "" when the archive cannot be parsed.
     */
    public static String getPackageName(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        return info == null ? "" : info.packageName;
    }

    /**
     * Maps each State to at most one Runnable by its index. Registering a state again replaces its
     * earlier action. triggerAndRun calls actions synchronously, so chained transitions nest on
     * the caller's stack.
     */
    public static class UpdateActionExecutor {
        public volatile boolean isStarted = false;
        /**
         * The six slots match the six State values and are addressed by State.index.
         */
        public Runnable[] actions = new Runnable[6];

        public UpdateActionExecutor when(State state, Runnable action) {
            actions[state.index] = action;
            return this;
        }

        /**
         * Runs Start only if it is registered and isStarted is false; the flag is reset once run
         * returns.
         */
        public final void start() {
            if (actions[0] != null && !isStarted) {
                isStarted = true;
                actions[0].run();
            }
            isStarted = false;
        }

        /**
         * A state with no registered action is silently ignored.
         */
        public final void triggerAndRun(State state) {
            if (actions[state.index] != null) {
                actions[state.index].run();
            }
        }
    }

    /**
     * Each index is the state's slot in the executor's actions array, so indices must stay unique
     * and within 0 to 5.
     */
    public enum State {
        /**
         * 开始检查
         */
        Start(0),
        /**
         * 有新版本
         */
        HaveNewVersion(1),
        /**
         * 没有新版本(不包括异常情况)
         */
        NotHaveNewVersion(2),
        /**
         * 已下载安装包
         */
        DownloadedApk(3),
        /**
         * 下载失败
         */
        DownloadFailed(4),
        /**
         * 未授予权限
         */
        NotGrantPermission(5);

        private final int index;

        State(int index) {
            this.index = index;
        }
    }
}
