/*
 * Turns durations in seconds and timestamps in milliseconds into Chinese labels. The labels cover
 * relative times such as minutes or hours ago, calendar dates, and minute:second clocks. The date
 * formats use Locale.CHINA with unpadded month and day.
 */
package com.dorlelor.baseapp.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {


    public final static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-M-d", Locale.CHINA);
    public final static SimpleDateFormat dayFormat = new SimpleDateFormat("M-d", Locale.CHINA);


    private final static SimpleDateFormat yearFormat1 = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.CHINA);
    private final static SimpleDateFormat dayFormat1 = new SimpleDateFormat("M-d HH:mm", Locale.CHINA);


    public static String getUseTime(long second){
        if(second<60){
            return String.format("%d秒",second);
        }
        // left holds the seconds part. minute counts all whole minutes, so from here on it can
        // exceed 59.
        long left = second % 60;
        long minute = second / 60;
        if(minute<60){
            return left>0?String.format("%d分%d秒",minute,left):String.format("%d分",minute);
        }
        long hour = second / 3600;
        // Example: 3725 s gives hour 1, minute 62, minute1 2 and left 5, so "1小时2分5秒". 3605 s
        // gives "1小时5秒".
        long minute1 = minute % 60;
        if(minute1 > 0 && left > 0){
            return String.format("%d小时%d分%d秒",hour,minute1,left);
        }else if(minute1 == 0 && left> 0){
            return String.format("%d小时%d秒",hour,left);
        }else if(minute1 > 0 && left == 0){
            return String.format("%d小时%d分",hour,minute1);
        }
        return String.format("%d小时",hour);
    }

    public static String getTimeText1(long time) {
        long cur = System.currentTimeMillis();
        if (time < 0) {
            return "";
        }
        // A timestamp in the future is treated like one less than a minute old.
        if (time > cur) {
            return "刚刚";
        }
        // 1分钟以内
        long dis = cur - time;
        if (dis < 1 * 60 * 1000) {
            return "刚刚";
        }
        // 1小时内
        if (dis < 1 * 60 * 60 * 1000) {
            // Whole minutes, rounded down, so 150000 ms gives "2分钟前".
            return String.format("%d分钟前", dis / (60 * 1000));
        }
        // The year is compared before DAY_OF_YEAR because each day number recurs every year. A
        // result that reaches the same-day case is at least one hour old, so it reads 1 or more
        // hours ago.
        Calendar curCalendar = Calendar.getInstance();
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(time);
        // 非同年
        if (curCalendar.get(Calendar.YEAR) != timeCalendar.get(Calendar.YEAR)) {
            return yearFormat.format(time);
        }
        // 同年非同日
        if (curCalendar.get(Calendar.DAY_OF_YEAR) != timeCalendar.get(Calendar.DAY_OF_YEAR)) {
            return dayFormat.format(time);
        }
        // 同日
        return String.format(Locale.CHINA, "%d小时前", dis / (60 * 60 * 1000));
    }

    public static boolean isToday(long time){
        return TimeUtils.isToday(time);
    }

    public static boolean isCurrentYear(final long time) {
        final Calendar curCalendar = Calendar.getInstance();
        final Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(time);
        return curCalendar.get(Calendar.YEAR) == timeCalendar.get(Calendar.YEAR);
    }

    public static String getDurationMS(long second) {
        long ss = second % 60;
        // Minutes are not carried into hours, so 3725 s gives "62:05".
        long mm = second / 60;
        return String.format("%02d:%02d",mm,ss);
    }

    public static String getDurationMS1(long second) {
        long ss = second % 60;
        long mm = second / 60;
        // Same as getDurationMS but the minutes are not padded, so 65 s gives "1:05" rather than
        // "01:05".
        return String.format("%d:%02d",mm,ss);
    }
}
