/*
 * Checks the text helpers that screens use. `TimeUtil` formats spans and durations and gives
 * relative times. `FormatUtil` shortens large counts, and `StringUtils` handles null and empty
 * strings. Each assertion pins one input to its exact output.
 */
package com.dorlelor.baseapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorlelor.ddup.AppTestCase;

import org.junit.Test;

/** The time, number and string helpers that screens show their texts with. */
public class TextRulesTest extends AppTestCase {

    /**
     * Only non-zero parts appear, in hour, minute, second order.
     */
    @Test
    public void useTimeDropsZeroParts() {
        assertEquals("59秒", TimeUtil.getUseTime(59));
        assertEquals("2分", TimeUtil.getUseTime(120));
        assertEquals("2分5秒", TimeUtil.getUseTime(125));
        // 3605 s is 1 h, 0 min, 5 s, so the minute part is left out.
        assertEquals("1小时5秒", TimeUtil.getUseTime(3605));
        assertEquals("1小时1分", TimeUtil.getUseTime(3660));
        assertEquals("1小时1分1秒", TimeUtil.getUseTime(3661));
        // 90000 s is 25 h: hours are not carried into days.
        assertEquals("25小时", TimeUtil.getUseTime(90000));
    }

    @Test
    public void relativeTimeText() {
        // `now` is read once, while `getTimeText1` reads the clock itself, so the offsets stay
        // well clear of each bucket's edge.
        long now = System.currentTimeMillis();
        // A negative time gives an empty string.
        assertEquals("", TimeUtil.getTimeText1(-1));
        // A time one minute in the future also reads as "刚刚".
        assertEquals("刚刚", TimeUtil.getTimeText1(now + 60_000));
        assertEquals("刚刚", TimeUtil.getTimeText1(now - 30_000));
        // 150000 ms is 2.5 minutes, shown as "2分钟前": the minutes are whole, not rounded up.
        assertEquals("2分钟前", TimeUtil.getTimeText1(now - 150_000));
        // 400 days back lies in an earlier year, so the full `yearFormat` date is shown.
        assertEquals(TimeUtil.yearFormat.format(now - 400L * 24 * 3600 * 1000),
                TimeUtil.getTimeText1(now - 400L * 24 * 3600 * 1000));
        assertTrue(TimeUtil.isCurrentYear(now));
        assertFalse(TimeUtil.isCurrentYear(now - 400L * 24 * 3600 * 1000));
    }

    @Test
    public void durationsAndNumbers() {
        // 3725 s is 62 min 5 s: `getDurationMS` does not carry minutes into hours.
        assertEquals("62:05", TimeUtil.getDurationMS(3725));
        // `getDurationMS1` does not zero-pad the minutes: 65 s gives "1:05".
        assertEquals("1:05", TimeUtil.getDurationMS1(65));
        assertEquals("9999", FormatUtil.getNumberString(9999));
        // 9999 stays plain, while 12345 becomes "1.2w" with one decimal.
        assertEquals("1.2w", FormatUtil.getNumberString(12345));
        assertEquals("", StringUtils.ensureText(null));
        assertEquals(0, StringUtils.size(null));
        assertTrue(StringUtils.isEmpty(""));
        assertTrue(StringUtils.isNotEmpty("a"));
    }
}
