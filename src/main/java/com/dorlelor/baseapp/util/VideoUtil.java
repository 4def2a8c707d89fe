/*
 * Trims a local video with an FFmpeg command, reads a video's duration, and formats second counts
 * as clock strings for that command. trim builds the argument array and fills in the input and
 * output paths. It then bridges FFmpeg's callbacks into an RxJava Single that emits the output
 * path. convertSecondsToTime and unitFormat produce the values passed to -ss and -t.
 */
package com.dorlelor.baseapp.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import com.xyk.ffmpeglib.ExecuteBinaryResponseHandler;
import com.xyk.ffmpeglib.FFmpeg;

import io.reactivex.rxjava3.core.Single;

import java.util.Optional;

import java.util.Objects;

public class VideoUtil {
    /**
     * 裁剪本地视频
     *
     * @param context
     * @param inputFile  要裁剪的视频路径
     * @param outputFile 裁剪后的视频路径
     * @param beginTime  裁剪开始时间 毫秒
     * @param endTime    裁剪结束时间 毫秒
     */
    public static Single<String> trim(Context context, String inputFile, final String outputFile, final long beginTime, final long endTime) {
        return Single.create(emitter -> {
            // Millisecond bounds are cut to whole seconds by integer division, so begin 1500 and
            // end 4700 give start 1 s and duration 3 s (3200 / 1000), and fractions are dropped.
            long startS = beginTime / 1000;
            long durationS = (endTime - beginTime) / 1000;

            String ffmpegCmd = "-ss " + convertSecondsToTime(startS) +//开始时间 hh:mm:ss
                    " -t " + convertSecondsToTime(durationS) +//时长 hh:mm:ss
                    " -accurate_seek" +//为精确找到目标时间
                    " -i %input%" +//输入文件
                    " -codec copy" +//复制编码
                    " -avoid_negative_ts 1 %output%";//保证时间戳从零开始
            // The placeholders are replaced only after the split on single spaces, so input or
            // output paths that contain spaces still stay one argument each.
            String[] command = ffmpegCmd.split(" ");
            for (int i = 0; i < command.length; i++) {
                String cmd = command[i];

                if (Objects.equals(cmd, "%input%")) {
                    command[i] = inputFile;
                } else if (Objects.equals(cmd, "%output%")) {
                    command[i] = outputFile;
                }
            }
            // Nothing is emitted until the FFmpeg handler reports success or failure, while an
            // exception thrown while getting or starting FFmpeg goes straight to onError.
            try {
                FFmpeg ffmpeg = FFmpeg.getInstance(context);
                ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String message) {
                        emitter.onSuccess(outputFile);
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        emitter.onError(new IllegalStateException(message));
                    }
                });
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Returns the METADATA_KEY_DURATION value that MediaMetadataRetriever reports, in
     * milliseconds. It returns empty when the path can't be read or the value doesn't parse as an
     * int.
     */
    public static Optional<Integer> getLocalVideoDuration(String videoPath) {
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            int duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            return Optional.of(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return Optional.empty();
        }
    }

    /**
     * 除秒钟之外的时间部分格式化（0-9 -> 0x）
     *
     * @param time
     * @return
     */
    public static String unitFormat(int time) {
        String retStr = null;
        // Pads only 0 to 9 with a leading zero, so 7 gives "07", while 12 gives "12" and -3 gives
        // "-3" unchanged.
        if (time >= 0 && time < 10) {
            retStr = "0" + Integer.toString(time);
        } else {
            retStr = "" + time;
        }
        return retStr;
    }

    /**
     * 将秒转换为时间
     *
     * @param timeInSeconds
     * @return
     */
    public static String convertSecondsToTime(long timeInSeconds) {
        // Zero or negative input returns "00:00", which has no hour field, unlike every other
        // result.
        if (timeInSeconds <= 0) return "00:00";
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;

        int time = (int) timeInSeconds;
        // Under a minute the hour and minute stay zero, so 45 gives "00:00:45".
        if (time <= 59) {
            second = time;
            timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
        } else {
            minute = time / 60;
            // Under an hour, 125 gives minute 2 and second 5, so "00:02:05".
            if (minute < 60) {
                second = time % 60;
                timeStr = "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                // For 3725 seconds, minute is 62 and hour 1, then minute becomes 2 and second 3725
                // - 3600 - 120 = 5, giving "01:02:05". From 100 hours (360000 s) upward the result
                // is fixed at "99:59:59".
                hour = minute / 60;
                if (hour > 99) return "99:59:59";
                minute = minute % 60;
                second = (int) (timeInSeconds - hour * 3600 - minute * 60);
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

}
