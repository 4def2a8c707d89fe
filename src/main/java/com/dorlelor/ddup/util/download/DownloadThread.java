/*
 * Downloads one URL to a local file and can resume a partial download. run() checks the network,
 * storage and URL, then sends a probe GET to learn the content length, following one redirect by
 * hand. It then creates or reuses the target file and compares the file's length with the server's
 * to choose between reporting an existing file, resuming, or deleting and restarting. The transfer
 * itself runs as a DownLoadTask on the manager's thread pool. The task writes from mStartIndex and
 * reports throttled progress. Failures end in callFailure and completion in callSuccess; both set
 * mIsStop, which the write loop also polls for stopLoad().
 */
package com.dorlelor.ddup.util.download;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class DownloadThread implements Runnable {

    /**
     * Byte offset where the next write lands: set from the existing file length, advanced after
     * each chunk, and reset to 0 when the server answers 200.
     */
    public long mStartIndex = 0;
    /**
     * Content length taken from the probe; it is the end of the Range header and the total passed
     * to onLoading.
     */
    public long mEndIndex = 0;
    public boolean mIsStop = false;
    public boolean mForceDownload = false;
    public URL mUrl = null;
    public Map<String, String> header;
    /**
     * Last HTTP status from the probe or the task; copied into every DownloadError.
     */
    public int mResponseCode;
    /**
     * Counts SERVICE_ERROR retries across both run() and the task, so one download gets at most
     * two retries in total.
     */
    public int mRequestNum;
    public String mContentType;
    public DownloadListener mDownloadListener;
    /**
     * Starts at 0, so the first progress call always passes the one-second throttle.
     */
    public long mLastCallTime; //上一次回调时间
    public String mStrUrl;
    public Context mAppContext;
    public String mFilePath;
    public String mFileName;
    public String mGroup;
    public File mTargetFile;

    /**
     * 停止下载
     */
    public void stopLoad() {
        // Only raises the flag. The write loop sees it after its next buffer is written, and run()
        // sees it only in the delete-and-restart branch.
        this.mIsStop = true;
    }

    public DownloadThread(Context context, String strUrl, String filePath, String fileName,
                          boolean forceDownload, String group, DownloadListener downloadListener,
                          Map<String, String> header) {
        this.mForceDownload = forceDownload;
        this.mAppContext = context;
        this.mStrUrl = strUrl;
        this.mFilePath = filePath;
        this.mFileName = fileName;
        this.mGroup = group;
        this.mDownloadListener = downloadListener;
        this.header = header;
    }

    @Override
    public void run() {
        // Checks run in order: network, then storage mount, then URL. An empty URL returns with no
        // callback at all.
        if (!NetworkUtils.isConnected()) {
            toCallFailure(DownloadError.ErrorType.NETWORK_ERROR);
            return;
        }
        if (!existSDCard()) {
            toCallFailure(DownloadError.ErrorType.SDCARD_UNMOUNTED);
            return;
        }
        if (TextUtils.isEmpty(mStrUrl)) {
            return;
        }
        HttpURLConnection conn = null;
        try {
            // Kept in a field because DownLoadTask opens its own connection from this original
            // URL, not from any redirect target.
            mUrl = new URL(mStrUrl);
        } catch (MalformedURLException e1) {
            toCallFailure(DownloadError.ErrorType.URL_ERROR);
            return;
        }

        try {
            conn = (HttpURLConnection) mUrl.openConnection();
            conn.setRequestMethod("GET");
            // Redirects are turned off so a 301/302 can be followed by hand, copying Set-Cookie
            // into a Cookie header. Only one hop is handled this way, and the custom header map is
            // not re-added to the second request.
            conn.setInstanceFollowRedirects(false);
            conn.setReadTimeout(DownLoadManager.mReadTimeout);
            conn.setConnectTimeout(DownLoadManager.mConnTimeout);

            if (header != null && header.size() > 0) {
                for (Map.Entry<String, String> entry: header.entrySet()) { // 添加请求头
                    conn.addRequestProperty(entry.getKey(),entry.getValue());
                }
            }

            // Called for its side effect of sending the request and reading the headers; the
            // returned value is discarded.
            conn.getContentType();
            mResponseCode = conn.getResponseCode();
            if (mResponseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || mResponseCode == HttpURLConnection.HTTP_MOVED_PERM
            ) {//网络重定向
                String cookie = conn.getHeaderField("Set-Cookie");
                String location = conn.getHeaderField("Location");
                URL url1 = new URL(location);
                conn = (HttpURLConnection) url1.openConnection();
                conn.setRequestMethod("GET");
                conn.setInstanceFollowRedirects(true);
                conn.setReadTimeout(DownLoadManager.mReadTimeout);
                conn.setConnectTimeout(DownLoadManager.mConnTimeout);
                conn.addRequestProperty("Cookie", cookie);
                conn.getContentType();
                mResponseCode = conn.getResponseCode();
            }
        } catch (IOException e) {
            if (conn != null) {
                conn.disconnect();
            }
            toCallFailure(DownloadError.ErrorType.URL_ERROR);
            return;
        }

        int responseCode = mResponseCode;
        // Only a 2xx status is accepted. Any other status becomes SERVICE_ERROR, which
        // toCallFailure retries.
        if (responseCode < HttpURLConnection.HTTP_OK
                || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
            conn.disconnect();
            toCallFailure(DownloadError.ErrorType.SERVICE_ERROR);
            return;
        }

        // 2.获取文件长度
        long contentLength = conn.getContentLength();
        if (contentLength <= 0) {
            conn.disconnect();
            toCallFailure(DownloadError.ErrorType.SERVICE_ERROR);
            return;
        }
        //3.生成文件
        mTargetFile = createFile();
        if (mTargetFile == null) {
            conn.disconnect();
            toCallFailure(DownloadError.ErrorType.CREATEFILE_ERROR);
            return;
        }
        // The bytes already on disk become the resume offset.
        mStartIndex = mTargetFile.length();
        // 4.判断本地文件是否存在.本地文件大小不等于服务器文件的大小就重新下载
        long remainLength = contentLength - mStartIndex;
        if (remainLength == 0) {
            conn.disconnect();
            // The URL leaves the manager's loading set, and onFileExist fires, only when a
            // listener is present.
            if (mDownloadListener != null) {
                //移除isLoading
                DownLoadManager.getInstance().removeLoadingUrl(mStrUrl, mGroup);
                mDownloadListener.onFileExist(mStrUrl, mTargetFile);
            }
            return;
        } else if (remainLength > 0) {
            //继续下载
            boolean isEnough = checkSDSizeIsEnough(remainLength);
            if (!isEnough) {
                conn.disconnect();
                toCallFailure(DownloadError.ErrorType.FREESPACE_LACK);
                return;
            }
            mEndIndex = contentLength;
            // The probe connection is closed here because the task opens a fresh one carrying a
            // Range header.
            conn.disconnect();
            startDownload();
        } else {
            // If the delete fails and the file still exists, run() ends with no download and no
            // callback.
            mTargetFile.delete();
            mStartIndex = 0;
            mEndIndex = contentLength;
            // 5.确认旧文件已删除后重新下载
            if (!mTargetFile.exists()) {
                conn.disconnect();
                if (!mIsStop) {
                    startDownload();
                } else {
                    // A stop requested before the transfer starts is reported here instead of
                    // submitting the task.
                    toCallFailure(DownloadError.ErrorType.STOP_DOWNLOAD);
                }
            }
        }
    }

    /**
     * 失败回调
     *
     * @param type
     */
    public final void toCallFailure(DownloadError.ErrorType type) {
        // A SERVICE_ERROR sleeps for 2 s and then re-runs the whole of run() on the calling
        // thread, which may be a pool thread. The rerun rechecks everything and re-reads the file
        // length as the new resume point. The third such error falls through and is reported. An
        // interrupted sleep prints the trace and returns with no callback.
        if (DownloadError.ErrorType.SERVICE_ERROR == type) {//服务器问题请求两次，如果还没回文件重新调用请求并不再重复
            if (mRequestNum < 2) {
                mRequestNum++;
                try {
                    Thread.sleep(2000);
                    this.run();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
        DownloadError error = new DownloadError(type);
        error.setUrl(mStrUrl);
        // The target file is still null if the failure happened before createFile().
        error.setFile(mTargetFile);
        error.setResponseCode(mResponseCode);
        callFailure(error);
    }

    public final void callFailure(DownloadError error) {
        // The download is marked stopped and removed from the loading set before the listener is
        // told.
        mIsStop = true;
        // call failure
        DownLoadManager.getInstance().removeLoadingUrl(mStrUrl, mGroup);
        if (mDownloadListener != null) {
            mDownloadListener.onFailure(mStrUrl, error);
        }
    }

    //下载逻辑
    public final void startDownload() {
        ThreadPoolExecutor threadPool = DownLoadManager.getInstance().getThreadPool();
        // If the pool is null or shut down, no task is submitted and no callback fires, so the URL
        // stays in the manager's loading set.
        if (threadPool != null) {
            if (!threadPool.isShutdown()) {
                DownLoadTask downLoadTask = new DownLoadTask();
                threadPool.submit(downLoadTask);
            }
        }
    }

    /**
     * Inner class that reads and updates the outer fields mUrl, header, mStartIndex, mEndIndex,
     * mResponseCode and mTargetFile.
     */
    public class DownLoadTask implements Runnable {

        private DownLoadTask() {
        }

        @Override
        public void run() {
            HttpURLConnection conn;
            RandomAccessFile accessFile;
            InputStream is = null;
            // 2.1初始化http
            try {
                conn = (HttpURLConnection) mUrl.openConnection();
                conn.setReadTimeout(DownLoadManager.mReadTimeout);
                conn.setConnectTimeout(DownLoadManager.mConnTimeout);
                if (header != null && header.size() > 0) {
                    for (Map.Entry<String, String> entry : header.entrySet()) { // 添加请求头
                        conn.addRequestProperty(entry.getKey(),entry.getValue());
                    }
                }
                conn.setRequestMethod("GET");
                conn.setInstanceFollowRedirects(false);
                // 在头里面请求下载开始位置和结束位置
                conn.setRequestProperty("Range", "bytes=" + mStartIndex + "-"
                        + mEndIndex);
                // 200:请求全部资源成功， 206代表部分资源请求成功
                mResponseCode = conn.getResponseCode();
                // Same one-hop manual redirect as the probe; the Range header is repeated on the
                // new request but the custom headers are not.
                if (mResponseCode == HttpURLConnection.HTTP_MOVED_TEMP
                        || mResponseCode == HttpURLConnection.HTTP_MOVED_PERM
                ) {//网络重定向
                    String cookie = conn.getHeaderField("Set-Cookie");
                    String location = conn.getHeaderField("Location");
                    URL url1 = new URL(location);
                    conn = (HttpURLConnection) url1.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setInstanceFollowRedirects(true);
                    conn.setReadTimeout(DownLoadManager.mReadTimeout);
                    conn.setConnectTimeout(DownLoadManager.mConnTimeout);
                    conn.addRequestProperty("Cookie", cookie);
                    conn.setRequestProperty("Range", "bytes=" + mStartIndex + "-"
                            + mEndIndex);
                    mContentType = conn.getContentType();
                    mResponseCode = conn.getResponseCode();
                }
            } catch (IOException e) {
                toCallFailure(DownloadError.ErrorType.UNDEFINED_ERROR);
                return;
            }

            int responseCode = mResponseCode;
            if (responseCode < HttpURLConnection.HTTP_OK
                    || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                toCallFailure(DownloadError.ErrorType.SERVICE_ERROR);
                return;
            }
            // A 200 means the server ignored Range and is sending the whole body, so writing
            // restarts at offset 0 over the old bytes. A 206 keeps the resume offset.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                mStartIndex = 0;
            }
            try {
                // In "rwd" mode each write of file content is pushed synchronously to the storage
                // device.
                accessFile = new RandomAccessFile(mTargetFile, "rwd");
            } catch (FileNotFoundException e) {
                toCallFailure(DownloadError.ErrorType.CREATEFILE_ERROR);
                return;
            }
            try {
                accessFile.seek(mStartIndex);
                is = conn.getInputStream();
                byte[] buffer = new byte[DownLoadManager.mBufferSize];
                int len = 0;
                // Reports the starting offset before any bytes arrive; this always fires on the
                // first call because mLastCallTime is still 0.
                callProgress(mStartIndex,mEndIndex);
                while ((len = is.read(buffer)) != -1) {
                    // 5.把数据写到文件中
                    accessFile.write(buffer, 0, len);
                    // 累加整个文件完成进度
                    mStartIndex += len;
                    callProgress(mStartIndex,mEndIndex);
                    // STOP_DOWNLOAD is not SERVICE_ERROR, so a stop is reported at once without a
                    // retry.
                    if (mIsStop) {//停止下载
                        accessFile.close();
                        is.close();
                        toCallFailure(DownloadError.ErrorType.STOP_DOWNLOAD);
                        return;
                    }
                }
            } catch (SocketException e) {//连接异常中断
                closeStream(accessFile);
                closeStream(is);
                toCallFailure(DownloadError.ErrorType.STOP_DOWNLOAD);
                return;
            } catch (IOException e) {//其它情况的IO异常
                closeStream(accessFile);
                closeStream(is);
                // Other I/O errors become SERVICE_ERROR (eligible for retry) while the network is
                // up, and NETWORK_ERROR otherwise.
                if (NetworkUtils.isConnected()) {
                    toCallFailure(DownloadError.ErrorType.SERVICE_ERROR);
                } else {
                    toCallFailure(DownloadError.ErrorType.NETWORK_ERROR);
                }
                return;
            }
            closeStream(accessFile);
            closeStream(is);
            // Success is reported once the stream returns end of data.
            callSuccess(mStrUrl,mTargetFile);
        }

    }

    /**
     * 回调进度
     * @param startIndex
     * @param mEndIndex
     */
    public final void callProgress(long startIndex,long mEndIndex){
        // Fires onLoading at most once per 1000 ms. Example: calls at 0, 600 and 1100 ms after the
        // last report emit only the one at 1100 ms. Because of this the final 100% figure may
        // never be sent, and only onSuccess marks completion.
        if (mDownloadListener != null) {
            long newTime = System.currentTimeMillis();
            if (newTime - this.mLastCallTime > 1000) {
                mDownloadListener.onLoading(mStrUrl, startIndex,mEndIndex);
                this.mLastCallTime = newTime;
            }
        }
    }

    /**
     * 成功回调
     * @param strUrl
     * @param file
     */
    public final void callSuccess(String strUrl,File file){
        // Marks the download stopped and removes it from the loading set before notifying; the
        // listener receives the absolute path, not the File.
        mIsStop = true;
        // call success
        DownLoadManager.getInstance().removeLoadingUrl(mStrUrl, mGroup);
        if (mDownloadListener != null) {
            mDownloadListener.onSuccess(strUrl, file.getAbsolutePath());
        }
    }

    /**
     * 根据url获取出文件名
     *
     * @param strUrl
     * @return
     */
    public final String getFileName(String strUrl) {
        String fileName;
        fileName = FileUtils.getFileName(strUrl);
        return fileName;
    }

    /**
     * sdcard是否已挂载
     *
     * @return
     */
    public final boolean existSDCard() {
        String sDCardStatus = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so read-only or removed storage fails with SDCARD_UNMOUNTED.
        if (sDCardStatus.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查SD卡空间，目前始终视为足够
     *
     * @return
     */
    public final boolean checkSDSizeIsEnough(long needSize) {
        return true;
    }

    /**
     * 创建文件
     *
     * @return
     */
    public final File createFile() {
        File fp = null;
        // Missing values are filled in and written back to the fields: the directory becomes the
        // manager's download path plus the package name, and the name is derived from the URL.
        if (TextUtils.isEmpty(mFilePath)) {
            String pkgName = mAppContext.getPackageName();
            mFilePath = DownLoadManager.getDownloadPath() + pkgName + "/";
        }
        if (TextUtils.isEmpty(mFileName)) {
            mFileName = getFileName(mStrUrl);
        }
        try {
            File dir = new File(mFilePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            fp = new File(mFilePath, mFileName);
            // A new file is returned only if createNewFile succeeds; otherwise null, which run()
            // reports as CREATEFILE_ERROR.
            if (!fp.exists()) {
                boolean isCreate = fp.createNewFile();
                if (isCreate) {
                    return fp;
                } else {
                    return null;
                }
            } else {
                // Without forcing, the existing file is returned untouched and its length becomes
                // the resume offset. With forcing, it is renamed to a timestamped name and
                // deleted, and an empty file is created in its place, so the download starts from
                // 0.
                if (mForceDownload) {
                    //如果强制覆盖
                    File newFile = new File(fp.getAbsolutePath() + System.currentTimeMillis());
                    fp.renameTo(newFile);
                    newFile.delete();
                    fp.createNewFile();
                }
            }
        } catch (IOException e) {

        }
        // An IOException is swallowed, and the File object built so far is returned.
        return fp;
    }

    /**
     * Ignores null and prints, rather than rethrows, any error from close().
     */
    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
