/*
 * Formats durations and timestamps as Chinese text. getAccumulateTime takes milliseconds,
 * getUseTime takes seconds, and getDynamicTime takes an epoch-millisecond publish time and
 * describes it relative to the current clock. Both date formats are shared static instances, which
 * SimpleDateFormat does not guard for concurrent use.
 */
package com.dorlelor.ddup.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil {

    private TimeUtil() {

    }

    @SuppressLint("DefaultLocale")
    public static String getAccumulateTime(long time) {
        // Zero or negative input gives "0小时".
        if (time > 0L) {
            long second = time / 1000;
            // Under an hour, only whole minutes are shown. Example: 90,000 ms is 90 s, which gives
            // "1分钟"; 59,999 ms gives "0分钟".
            if (second < (60 * 60)) {
                return String.format("%d分钟", second / 60);
            }
            long hour = second / (60 * 60);
            long getHour = hour % 24;
            // Up to and including 24 hours, only hours are shown. Exactly 24 h gives "24小时", while
            // 25 h gives getDay 1 and getHour 1, so "1天1小时".
            if (hour <= 24) {
                return String.format("%d小时", hour);
            }
            long getDay = hour / 24;
            long day365 = getDay % 365;
            if (getDay <= 365) {
                if (getHour == 0) {
                    return String.format("%d天", getDay);
                }
                return String.format("%d天%d小时", getDay, getHour);
            }
            long year = getDay / 365;
            // Years count 365 days each. Example: 366 days and 0 hours gives year 1, day365 1 and
            // getHour 0, which falls through to "1年1天".
            if (day365 > 0 && getHour > 0) {
                return String.format("%d年%d天%d小时", year, day365, getHour);
            }
            if (day365 == 0 && getHour == 0) {
                return String.format("%d年", year);
            }
            if (day365 == 0) {
                return String.format("%d年%d小时", year, getHour);
            }
            return String.format("%d年%d天", year, day365);
        }
        return "0小时";
    }

    @SuppressLint("DefaultLocale")
    public static String getUseTime(long time) {
        // Example: 3725 s gives second 5 and minute 62, then hour 1 and minute 2, so "1小时2分5秒".
        if (time < 60) {
            return String.format("%d秒", time);
        }
        long second = time % 60;
        long minute = time / 60;
        if (minute < 60) {
            if (second > 0) {
                return String.format("%d分%d秒", minute, second);
            }
            return String.format("%d分", minute);
        }
        long hour = time / 3600;
        minute = minute % 60;
        if (minute > 0 && second > 0) {
            return String.format("%d小时%d分%d秒", hour, minute, second);
        }
        if (minute == 0 && second > 0) {
            return String.format("%d小时%d秒", hour, second);
        }
        if (minute > 0 && second == 0) {
            return String.format("%d小时%d分", hour, minute);
        }
        return String.format("%d小时", hour);
    }

    private static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);

    @SuppressLint("DefaultLocale")
    public static String getDynamicTime(long publishTime) {
        long nowTime = System.currentTimeMillis();

        // An unset time or one in the future gives an empty string.
        if (publishTime == 0 || publishTime > nowTime) {
            return "";
        }

        long time = nowTime - publishTime;

        if (time < 1000 * 60) {
            return "刚刚";
        }

        if (time < 1000 * 60 * 60) {
            return String.format("%d分钟前", time / (1000 * 60));
        }

        Calendar dateNow = Calendar.getInstance();
        Calendar datePub = Calendar.getInstance();
        datePub.setTimeInMillis(publishTime);

        // A different calendar year always shows the full date, even if only hours have passed.
        if (dateNow.get(Calendar.YEAR) != datePub.get(Calendar.YEAR)) {
            return yearFormat.format(publishTime);
        }

        if (dateNow.get(Calendar.DAY_OF_YEAR) != datePub.get(Calendar.DAY_OF_YEAR)) {
            // A different day less than 24 hours ago shows "昨天". Older times on other days show
            // month and day, and the same day shows whole hours ago.
            if (time < 1000 * 60 * 60 * 24) {
                return "昨天";
            }

            return dayFormat.format(publishTime);
        }

        return String.format(Locale.CHINA, "%d小时前", time / (1000 * 60 * 60));
    }
}
