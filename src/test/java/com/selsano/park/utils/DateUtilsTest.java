/*
 * Checks DateUtils' date formats, its list of coming days, and its arithmetic and comparison on
 * "yyyy-MM-dd HH:mm:ss" server strings under Robolectric.
 */
package com.selsano.park.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /** Days go to the server as yyyy-MM-dd, times as yyyy-MM-dd HH:mm:ss. */
    @Test
    public void formats() {
        Calendar calendar = Calendar.getInstance();
        // Only the date part is checked, so the milliseconds that Calendar.set leaves from now do
        // not matter.
        calendar.set(2024, Calendar.MARCH, 5, 8, 7, 6);
        assertEquals("2024-03-05", DateUtils.DateToString(calendar.getTime(), DateUtils.DATE_TO_STRING_SHORT_PATTERN));
        assertTrue(DateUtils.getNowDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(DateUtils.getNowDate().substring(0, 10), DateUtils.getStringDateShort());
        List<String> days = DateUtils.getNumberDay(3);
        assertEquals(3, days.size());
        // The first of the coming days is today without its year: substring(5) drops "yyyy-",
        // leaving MM-dd.
        assertEquals(DateUtils.getStringDateShort().substring(5), days.get(0));
    }

    /** Durations and comparisons between two server times. */
    @Test
    public void timesBetween() {
        // 10:00 to 11:30 is 90 minutes, which is 5,400,000 ms.
        assertEquals(5400000L, DateUtils.formatTrackTime("2024-03-05 10:00:00", "2024-03-05 11:30:00"));
        // A span across midnight still counts whole: one day is 86,400,000 ms.
        assertEquals(86400000L, DateUtils.formatTrackTime("2024-03-05 23:00:00", "2024-03-06 23:00:00"));
        // timeCompare is true when the first time is earlier, even by one second.
        assertTrue(DateUtils.timeCompare("2024-03-05 10:00:00", "2024-03-05 10:00:01"));
        assertFalse(DateUtils.timeCompare("2024-03-05 10:00:01", "2024-03-05 10:00:00"));
    }
}
