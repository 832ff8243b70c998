package com.daltador.alive.help_live;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Counts and durations shown in the live room. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void countsAreScaledDownWithoutRoundingUp() {
        assertEquals("999", StringUtils.formatNumber(999L));
        assertEquals("1K", StringUtils.formatNumber(1999L));
        assertEquals("1M", StringUtils.formatNumber(1999999L));
        assertEquals("2B", StringUtils.formatNumber(2500000000L));
        assertEquals("1.23M", StringUtils.formatNumber(1239999L, 2));
        assertEquals("1.9", StringUtils.formatLiveOnline(1999L));
        assertEquals("1,234,567", StringUtils.formatNumberSplitDot("1234567"));
        assertEquals("12.5", StringUtils.formatNumberSplitDot("12.5"));
    }

    @Test
    public void durationsAreClockStrings() {
        assertEquals("00:00:09", StringUtils.formatTime(9));
        assertEquals("00:02:05", StringUtils.formatTime(125));
        assertEquals("01:02:05", StringUtils.formatTime(3725));
        assertEquals("02:05", StringUtils.formatTimeLimitHours(125));
        assertEquals("01:02:05", StringUtils.formatTimeLimitHours(3725));
        assertEquals("62:05", StringUtils.formatLiveTime(3725));
    }
}
