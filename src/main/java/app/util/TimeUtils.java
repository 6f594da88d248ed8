/*
 * Converts durations to milliseconds and finds day boundaries in the default time zone.
 * Yesterday's and tomorrow's starts come from startOfToday by subtracting or adding one day's
 * worth of milliseconds.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static long secondsToMillis(int seconds) {
        return seconds * 1000L;
    }

    public static long minutesToMillis(int minutes) {
        return secondsToMillis(minutes * 60);
    }

    public static long hoursToMillis(int hours) {
        return minutesToMillis(hours * 60);
    }

    /**
     * Every step multiplies in int before the final long multiply, so the result is exact only
     * while days * 86400 fits in an int, which is up to 24855 days.
     */
    public static long daysToMillis(int days) {
        return hoursToMillis(days * 24);
    }

    /**
     * Only exactly zero gives an empty string; negative values are still formatted.
     */
    public static String formatDateTime(long time) {
        if (time == 0) {
            return "";
        }
        return new SimpleDateFormat("MM/dd/yyyy, HH:mm").format(time);
    }

    /**
     * @return the start of tomorrow as long timestamp (00:00:00.000 AM)
     */
    public static long startOfTomorrow() {
        return startOfToday() + daysToMillis(1);
    }

    /**
     * @return the start of yesterday as long timestamp (00:00:00.000 AM)
     */
    public static long startOfYesterday() {
        return startOfToday() - daysToMillis(1);
    }

    public static boolean isDifferentYear(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        Calendar currentDay = Calendar.getInstance();

        return calendar.get(Calendar.YEAR) != currentDay.get(Calendar.YEAR);
    }

    public static long startOfToday() {
        return startOfDay(Calendar.getInstance().getTime());
    }

    /**
     * Keeps the date's calendar day and zeroes the hour, minute, second and millisecond in the
     * default time zone.
     */
    public static long startOfDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime().getTime();
    }
}
