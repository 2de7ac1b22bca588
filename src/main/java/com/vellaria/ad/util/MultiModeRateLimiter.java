/*
 * Gates fetches per key on two conditions that must both hold: more than cacheTimeMillis since the
 * key's last recorded fetch, and a single CustomTimer, shared by all keys, reporting finished.
 * Times come from SystemClock.uptimeMillis, so they don't advance during deep sleep. recordFetch
 * stamps the key and then ticks and syncs the timer, while recordFetchAt only rewrites the stamp.
 * A key with no stamp may always fetch, whatever state the timer is in.
 */
package com.vellaria.ad.util;

import android.os.SystemClock;

import androidx.collection.ArrayMap;

import java.util.concurrent.TimeUnit;

public final class MultiModeRateLimiter<KEY> implements Cloneable {


    private String LOG_TAG = "RateLimiterMultiMode";

    /**
     * duration of the in-screen timer, in milliseconds
     */
    private long intervalMillis;

    /**
     * last fetch time per key
     */
    protected ArrayMap<KEY, Long> lastFetchTimes = new ArrayMap<>();

    /**
     * can't fetch if less than specified time have passed since last access
     **/
    protected long cacheTimeMillis;

    /**
     * Tick period handed to the timer at construction and again by copyFrom.
     */
    private long TICK_MILLIS = 1000; // 1 second

    private CustomTimer timer;


    /**
     * Both durations are converted with the same unit; the timer is given the in-screen interval
     * and the 1 s tick.
     */
    public MultiModeRateLimiter(long inScreenTime, long cacheTime, TimeUnit timeUnit) {
        this.cacheTimeMillis = timeUnit.toMillis(cacheTime);

        this.intervalMillis = timeUnit.toMillis(inScreenTime);

        this.timer = new CustomTimer(this.intervalMillis, this.TICK_MILLIS, new CustomTimer.Listener() {

        });

    }

    @Override
    public MultiModeRateLimiter<KEY> clone() {
        // The copy gets the durations only, in milliseconds; its fetch-time map and timer are new,
        // so recorded fetches are not carried over.
        MultiModeRateLimiter<KEY> copy = new MultiModeRateLimiter<>(intervalMillis, cacheTimeMillis, TimeUnit.MILLISECONDS);

        return copy;
    }


    public MultiModeRateLimiter<KEY> copyWithLimiter(KeyedFrequencyLimiter<KEY> limiter) {
        // Keeps this limiter's in-screen interval but takes the other limiter's interval as the
        // cache time; for example, a 60 s KeyedFrequencyLimiter yields a cache time of 60000 ms.
        long limiterIntervalMillis = limiter.getIntervalMillis();
        MultiModeRateLimiter<KEY> copy = new MultiModeRateLimiter<>(intervalMillis, limiterIntervalMillis, TimeUnit.MILLISECONDS);

        return copy;
    }

    public long getInterval() {
        return intervalMillis;
    }

    public long getCacheTime() {
        return cacheTimeMillis;
    }

    public boolean isTimerActive() {
        if (timer != null) {
            return timer.isRunning();
        }
        return false;
    }


    /**
     * Updates both durations in place and pushes the new interval into the existing timer object
     * instead of creating a new one.
     */
    public MultiModeRateLimiter<KEY> copyFrom(MultiModeRateLimiter<KEY> other) {
        this.cacheTimeMillis = other.cacheTimeMillis;
        this.intervalMillis = other.intervalMillis;

        if (this.timer != null) {
            this.timer.setDurations(intervalMillis, TICK_MILLIS);
        }

        return this;
    }


    protected long currentTime() {
        return SystemClock.uptimeMillis();
    }


    public void startTimer() {
        if (timer != null) {
            this.timer.start();
        }
    }

    /**
     * Record that the associated key has been fetched just now.
     */
    public synchronized void recordFetch(KEY key) {

        if (key == null) {
            return;
        }

        lastFetchTimes.put(key, currentTime());

        // Runs on every recorded fetch, tick first and then sync.
        tickTimer();
        syncTimer();
    }

    /**
     * Overrides the recorded fetch time of the key, shifted back by the cache time.
     */
    public synchronized void recordFetchAt(KEY key, long timeHappen) {
        if (key == null) {
            return;
        }

        // Stores now + timeHappen - cacheTimeMillis. For example, cacheTimeMillis 30000 and
        // timeHappen 0 store now - 30000, so the cache check passes once any further millisecond
        // has elapsed.
        timeHappen -= cacheTimeMillis;

        long faked = currentTime() + timeHappen;

        lastFetchTimes.put(key, faked);
    }


    public synchronized void clearKey(KEY key) {
        lastFetchTimes.remove(key);
    }


    /**
     * Called when a fetch is recorded.
     */
    public void tickTimer() {
        if (timer != null) {
            timer.tick();
        }
    }


    /**
     * Pauses the in-screen timer.
     */
    public void pauseTimer() {
        if (timer != null) {
            timer.pause();
        }
    }

    /**
     * Stops the in-screen timer.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.stop();
        }
    }


    public synchronized boolean canFetch(KEY key) {
        if (key == null) {
            return false;
        }
        Long last = lastFetchTimes.get(key);

        // A key that was never stamped passes without the timer being consulted.
        if (last == null) {
            return true;
        }

        long now = currentTime();

        boolean cacheTimePassed = now - last > cacheTimeMillis;
        boolean timerFinished = timer.isFinished();

        // Both conditions must hold: with a 30000 ms cache time, a key stamped 40 s ago is still
        // refused while the timer isn't finished.
        return cacheTimePassed && timerFinished;
    }


    public void syncTimer() {
        if (timer != null) {
            timer.sync();
        }
    }
}
