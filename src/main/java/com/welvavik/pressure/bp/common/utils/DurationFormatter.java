/*
 * Formats finish - start as zero-padded HH:mm:ss. For example, 3,725,000 ms is 1 h, 2 min and 5 s,
 * so it gives "01:02:05". Hours of 100 or more print all their digits.
 */
package com.welvavik.pressure.bp.common.utils;

/**
 * 格式化时长
 */

public class DurationFormatter {

    public static String formatDuration(long start, long finish, String format) {
        long d = finish - start;
        long hours = d / (1000 * 60 * 60);
        long mins = (d % (1000 * 60 * 60)) / (1000 * 60);
        long secs = ((d % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
        String h, m, s;
        if (hours < 10) {
            h = "0" + hours;
        } else {
            h= "" + hours;
        }
        if (mins < 10) {
            m = "0" + mins;
        } else {
            m = "" + mins;
        }
        if (secs < 10) {
            s = "0" + secs;
        } else {
            s= "" + secs;
        }
        return h + ":" + m + ":" + s;
    }

}
