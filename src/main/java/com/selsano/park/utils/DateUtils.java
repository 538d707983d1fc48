package com.selsano.park.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Dates as the server sends and takes them: times "yyyy-MM-dd HH:mm:ss", days "yyyy-MM-dd".
 */
public class DateUtils {

    public static final String DATE_TO_STRING_SHORT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String DateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The current time, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNowDate() {
        return getUserDate(DATE_TIME_PATTERN);
    }

    /**
     * Today, "yyyy-MM-dd".
     */
    public static String getStringDateShort() {
        return getUserDate(DATE_TO_STRING_SHORT_PATTERN);
    }

    /**
     * The current time in the given pattern.
     */
    public static String getUserDate(String pattern) {
        return DateToString(new Date(), pattern);
    }

    /**
     * Milliseconds from startTime to endTime, both "yyyy-MM-dd HH:mm:ss"; 0 if either is not a
     * time.
     */
    public static long formatTrackTime(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA);
        try {
            return format.parse(endTime).getTime() - format.parse(startTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * True when startTime is before endTime, both "yyyy-MM-dd HH:mm:ss".
     */
    public static boolean timeCompare(String startTime, String endTime) {
        return formatTrackTime(startTime, endTime) > 0;
    }

    /**
     * The next number days from today, as "MM-dd".
     */
    public static List<String> getNumberDay(int number) {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < number; i++) {
            days.add(DateToString(calendar.getTime(), "MM-dd"));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
