/*
 * Converts between epoch milliseconds, formatted strings and local calendar fields, and counts
 * whole days between instants. The formatting and day-boundary methods build a fresh Calendar on
 * each call. toDate, getMaxDayOfMonth, toDateUtc, getDateFields, toMillis, toUtcMillis,
 * toLocalMillis and getDayOfWeek all work on one shared static Calendar, so each one sees the
 * time, milliseconds and time zone that the previous call left. getDayOfWeek leaves its zone on
 * that calendar for every later call.
 */
package com.welvavik.pressure.bp.common.utils;

import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    public static final String FORMAT_MDY = "MM-dd-yyyy";
    public static final String FORMAT_ISO_DATE = "yyyy-MM-dd";
    public static final String FORMAT_YEAR = "yyyy";
    public static final String FORMAT_TIME = "hh:mm";
    public static final String FORMAT_MONTH_DAY = "M-d";
    public static final String FORMAT_MONTH_ABBR_DAY = "MMM d";
    public static final String FORMAT_FULL_DATETIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * A shared mutable calendar whose fields persist between calls. A method that does not reset a
     * field inherits it, as toDate does with milliseconds.
     */
    private static Calendar calendar = Calendar.getInstance();

    private static SimpleDateFormat formatter = new SimpleDateFormat("", Locale.getDefault());

    /**
     * Builds a new formatter and calendar on each call, using the default locale and time zone. A
     * bad pattern throws, and the format* wrappers catch that and return an empty string.
     */
    public static String formatDate(long timeMillis,String format){
        final SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return formatter.format(calendar.getTime());
    }

    /**
     * Returns (hours, minutes) and drops seconds. For example, 5,400,000 ms reaches the last
     * branch: 5,400,000 / 3,600,000 gives 1 hour and 1,800,000 / 60,000 gives 30 minutes, so the
     * result is (1, 30). 150,000 ms gives (0, 2), and anything under 60,000 ms gives (0, 0).
     */
    public static Pair<Integer, Integer> splitDuration(long duration){
        if(duration < 1000 * 60){
         return new Pair<>(0,0);
        } else if(duration > 1000 * 60 && duration < 1000* 60 * 60){
            return new Pair<>(0, (int)(duration/ 60000));
        } else {
            return new Pair<>((int)(duration / (1000* 60 * 60)), (int)(duration%(60*60*1000) / (60 * 1000) ));
        }
    }

    /**
     * 把时间戳转为当天的00点，例如： 2012-12-08 20:17:14 -> 2012-12-08 00:00:00
     */
    public static long startOfDay(long timeMillis) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Compares local midnights, so 23:59 followed by 00:01 the next day counts as 1 day. The
     * difference is rounded to whole days, as midnights a daylight saving change apart lie 23 or
     * 25 hours apart.
     */
    public static int daysBetween(long from, long to){
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTimeInMillis(from);
        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTimeInMillis(to);

        clearTime(fromCalendar);
        clearTime(toCalendar);

        long toTime = toCalendar.getTimeInMillis();
        long fromTime = fromCalendar.getTimeInMillis();
        long diff = toTime - fromTime;
        return (int) Math.round(diff / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static void clearTime(Calendar calendar){
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static String formatYear(long timeMillis) {
        try {
            return formatDate(timeMillis, FORMAT_YEAR);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把时间戳格式化成：MM-dd-yyyy 例如：01-13-2013
     */
    public static String formatUsDate(long timeMillis) {
        try {
            return formatDate(timeMillis, FORMAT_MDY);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把时间戳格式化成：yyyy-MM-dd 例如：2013-01-13
     */
    public static String formatIsoDate(long timeMillis) {
        try {
            return formatDate(timeMillis, FORMAT_ISO_DATE);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 通过年月日时分创建一个Date对象
     * 本地时间
     */
    public static Date toDate(int year, int month, int day, int hour, int minute, int second) {
        // The month is zero-based, as in Calendar. Milliseconds are not reset, so they carry over
        // from whatever the shared calendar last held.
        calendar.set(year, month, day, hour, minute, second);
        return calendar.getTime();
    }

    /**
     * 计算指定的年份和月份的天数
     * @param year 年份
     * @param month 月份
     */
    public static int getMaxDayOfMonth(int year, int month) {
        // Anchors the shared calendar on day 1 of the month, then asks for that month's largest
        // day. The month is zero-based, so month 1 of a leap year returns 29.
        calendar.setTimeInMillis(toMillis(year, month, 1, 1, 1));
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 通过年月日时分创建一个Date对象
     * 当isUtc = true时，根据时区进行一个偏移
     * 否则直接赋值
     */
    public static Date toDateUtc(int year, int month, int day, int hour, int minute, int second, boolean isUtc) {
        calendar.set(year, month, day, hour, minute, second);
        if (isUtc) {
            // Shifts the instant forward by the zone and daylight offsets in force at the set
            // fields. With a UTC+8 zone and no daylight saving, fields reading 10:00 yield an
            // instant that reads 18:00 locally.
            calendar.add(Calendar.MILLISECOND, calendar.get(Calendar.ZONE_OFFSET));
            calendar.add(Calendar.MILLISECOND, calendar.get(Calendar.DST_OFFSET));
        }
        return calendar.getTime();
    }

    /**
     * 通过毫秒数获取年月日时分
     * 本地时间
     */
    public static int[] getDateFields(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        return new int[]{
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)
        };
    }

    /**
     * 通过年月日时分创建一个毫秒数
     * 本地时间
     */
    public static long toMillis(int year, int month, int day, int hour, int minute) {
        calendar.set(year, month, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 将本地时间转换为UTC时间
     */
    public static long toUtcMillis(long timeMillis) {
        // The offsets come from the shared calendar's current time and zone, as left by the
        // previous call, not from timeMillis itself. The result therefore depends on what that
        // call set.
        return timeMillis - calendar.get(Calendar.ZONE_OFFSET) - calendar.get(Calendar.DST_OFFSET);
    }

    /**
     * 将UTC时间转换为本地时间
     */
    public static long toLocalMillis(long timeMillis) {
        // Adds the same two offsets that toUtcMillis subtracts, read from the shared calendar's
        // current state.
        return timeMillis + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
    }

    /**
     * 获取指定时区的DayOfWeek
     */
    public static int getDayOfWeek(long timeMillis, TimeZone timeZone) {
        try {
            // The instant is set first and the zone second. Changing the zone keeps the instant
            // and recomputes the fields in the new zone. The result runs from Calendar.SUNDAY (1)
            // to Calendar.SATURDAY (7), or 0 if anything throws.
            calendar.setTimeInMillis(timeMillis);
            if (timeZone == null) {
                calendar.setTimeZone(TimeZone.getDefault());
            } else {
                calendar.setTimeZone(timeZone);
            }
            return calendar.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
