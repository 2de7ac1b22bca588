package com.welvavik.pressure.bp.common.utils;

import java.util.TimeZone;

public class DayUtils {

    public static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;
    /**
     * 60 * 60 * 24
     */
    public static final int SECONDS_PER_DAY = 86400;

    /**
     * means same day in user time zone.
     */
    public static boolean isSameDay(final long l1, final long l2) {
        // Pairs 24 h or more apart are rejected before the day indexes are compared.
        final long diff = l1 - l2;
        return diff < MILLIS_PER_DAY && diff > -MILLIS_PER_DAY && (getDayIndex(l1) == getDayIndex(l2));
    }

    /**
     * The index of the day since epoch in the default time zone.
     */
    private static long getDayIndex(long time) {
        // Adds the zone offset at that instant to get local wall time. Example: at UTC+8, 16:00
        // UTC becomes 00:00 local and moves to the next index.
        long offset = TimeZone.getDefault().getOffset(time);
        return (time + offset) / MILLIS_PER_DAY;
    }
}
