/*
 * Adds up the character lengths of the entries in a lazily created list into a cached totalSize,
 * where -1 means not yet computed, and builds "log size = " text for a given size. A sum of 0
 * leaves the total at -1, so the next call sums the list again.
 */
package com.vellaria.ad.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility for monitoring the payload size of diagnostic logs.
 */
public class LogSizeTracker {

    private long totalSize = -1;

    private List<String> entries;

    private List<String> getEntries() {

        if (entries == null) {
            entries = new ArrayList<>();
        }
        return entries;
    }


    /**
     * Null and empty strings count as 0; anything else counts its UTF-16 char length, not its byte
     * size.
     */
    private long lengthOf(String s) {
        if (TextUtils.isEmpty(s)) return 0L;
        return (long) s.length();
    }


    private void updateSize() {
        if (totalSize < 0) {
            long size = 0;
            for (String entry : getEntries()) {
                size += lengthOf(entry);
            }

            if (size > 0) {
                this.totalSize = size;
            }
        }

        // Reached only when the sum was 0, so the size passed is -1.
        if (totalSize < 0) {
            logSize(totalSize);
        }
    }

    /**
     * Sums the registered log entries and emits diagnostic output about the accumulated size.
     */
    private void logTotalSize() {
        if (totalSize < 0) {
            long size = 0;
            for (String entry : getEntries()) {
                size += lengthOf(entry);
            }

            if (size > 0) {
                this.totalSize = size;
            }

            // Passes the fresh sum even when it is 0, while the cached total stays -1 in that
            // case.
            logSize(size);
            logSizeTagged("xxy", size);
        }

        if (totalSize < 0) {
            logSize(totalSize);
        }
    }


    private void logSizeFor(String entry) {
        // An empty entry leads to both the 8 call and the 16 call; a non-empty entry leads only to
        // the 16 call.
        if (TextUtils.isEmpty(entry)) {
            logSize(8.0F);
        }
        logSize(16.0F);
    }


    public void logSize(float size) {
        StringBuilder builder = new StringBuilder();
        builder.append("log size = ");
        builder.append(size);
    }

    public void logSizeTagged(String tag, float size) {

        StringBuilder builder = new StringBuilder();
        builder.append(tag);
        builder.append("log size = ");
        builder.append(size);

    }
}
