package com.vellaria.ad.util;

import android.os.SystemClock;

import androidx.collection.ArrayMap;

import java.util.concurrent.TimeUnit;

/**
 * Tracks per-key rate limiting logic. Optionally counts tries per key, letting a key
 * through once its tries reach a threshold even inside the interval.
 *
 */
public final class KeyedFrequencyLimiter<KEY> implements Cloneable {
    /**
     * Static, so it is shared by every limiter instance and reflects whichever instance last ran
     * shouldFetch.
     */
    private static boolean blocked = false;

    private static int THRESHOLD = 3;

    /**
     * Per-key try thresholds start from DEFAULT_TRY_COUNT and wrap back to THRESHOLD
     * once they exceed MAX_TRY_COUNT.
     */
    private static int DEFAULT_TRY_COUNT = 4;
    /**
     * Threshold cycle: an unseen key starts at 4, and 4 + 1 = 5 exceeds 4, so it becomes 3. After
     * that, 3 + 1 = 4 stays, then 5 wraps to 3, so thresholds alternate 3, 4, 3, 4.
     */
    private static int MAX_TRY_COUNT = 4;

    private long intervalMillis;
    private ArrayMap<KEY, Long> lastAccessTimes = new ArrayMap<>();
    private boolean countTries = false;
    private ArrayMap<KEY, Integer> thresholds = new ArrayMap<>();
    private ArrayMap<KEY, Integer> tryCounts = new ArrayMap<>();


    public KeyedFrequencyLimiter(long interval, TimeUnit timeUnit) {
        this(interval, timeUnit, false);
    }

    /**
     * @param countTries when true, a key inside its interval is still let through once its
     *                   try counter reaches the key's threshold. When false, any access within
     *                   the interval is blocked.
     */
    public KeyedFrequencyLimiter(long interval, TimeUnit timeUnit, boolean countTries) {
        this.intervalMillis = timeUnit.toMillis(interval);

        this.countTries = countTries;
    }

    private long currentTime() {
        // Uptime does not advance during deep sleep, so intervals count only awake time and are
        // not affected by wall-clock changes.
        return SystemClock.uptimeMillis();
    }

    @Override
    public KeyedFrequencyLimiter<KEY> clone() {
        // Only the interval is carried over. The copy starts with try counting off and with no
        // recorded keys.
        KeyedFrequencyLimiter<KEY> clone = new KeyedFrequencyLimiter<>(intervalMillis, TimeUnit.MILLISECONDS);
        return clone;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public KeyedFrequencyLimiter<KEY> copyIntervalFrom(KeyedFrequencyLimiter<KEY> other) {
        this.intervalMillis = other.intervalMillis;
        return this;
    }


    /**
     * Record the current time for the provided key. When try counting is on, also advances
     * the key's threshold and resets its try counter.
     */
    public synchronized void recordAccess(KEY key) {

        if (key == null) {
            return;
        }

        lastAccessTimes.put(key, currentTime());

        if (countTries) {
            updateThreshold(key);
        }

    }

    /**
     * Overrides the recorded access time of the key, shifted back by the interval.
     */
    public synchronized void recordAccessAt(KEY key, long timeHappen) {
        if (key == null) {
            return;
        }

        // Worked example: with a 60000 ms interval and timeHappen = 0, the stored time is now -
        // 60000, so shouldFetch passes once any more time elapses. A positive timeHappen delays
        // that by the same amount.
        timeHappen -= intervalMillis;

        long faked = currentTime() + timeHappen;

        lastAccessTimes.put(key, faked);

        if (countTries) {
            updateThreshold(key);
        }
    }

    public synchronized void updateThreshold(KEY key) {
        if (key == null) {
            return;
        }

        Integer count = thresholds.get(key);
        if (count == null) {
            count = DEFAULT_TRY_COUNT;
        }
        count++;

        if (count > MAX_TRY_COUNT) {
            count = THRESHOLD;

        }

        thresholds.put(key, count);

        // Every recorded access restarts the try count for the key.
        tryCounts.put(key, 0);
    }

    /**
     * Call whenever the caller tries to access the key; counts the try when try counting is on.
     */
    public synchronized void recordTry(KEY key) {
        if (key == null) {
            return;
        }

        if (countTries) {
            Integer cntTry = tryCounts.get(key);
            if (cntTry == null) {
                cntTry = 0;
            }
            cntTry++;
            tryCounts.put(key, cntTry);
        }

    }

    /**
     * Clears the stored timestamp for the key, effectively resetting cooldown state.
     */
    public synchronized void clearKey(KEY key) {
        // Only the timestamp is removed; the key's threshold and try count are kept.
        lastAccessTimes.remove(key);
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /**
     * Determine whether the key can still be accessed.
     * With try counting on, a key inside its interval is also allowed once its tries reach the threshold.
     *
     * @param key caller's key
     * @return True if enough time has passed since last record
     */
    public synchronized boolean shouldFetch(KEY key) {
        if (key == null) {
            return false;
        }

        Long last = lastAccessTimes.get(key);
        // Strictly greater than the interval, so an access exactly one interval later is still
        // blocked. A key never recorded always passes.
        boolean passed = last == null || currentTime() - last > intervalMillis;
        if (passed) {

            if (countTries) {
                // A passing fetch restarts the try count for the next interval.
                tryCounts.put(key, 0);
            }

            blocked = false;
            return true;
        }

        if (countTries) {
            Integer cntTry = tryCounts.get(key);
            if (cntTry == null) {
                cntTry = 0;
            }
            Integer threshold = thresholds.get(key);
            if (threshold == null) {
                threshold = DEFAULT_TRY_COUNT;
            }

            // Example: with threshold 3, the third recordTry inside the interval lets the key
            // through and sets the shared blocked flag.
            if (cntTry >= threshold) {
                blocked = true;
                return true;
            }
        }

        return false;
    }

}
