package com.vellaria.ad.util;

import android.os.SystemClock;

/**
 * Counts the time that passes while it runs (e.g. while an ad is on screen), in whole ticks, and
 * finishes once that time reaches its duration. It can be paused and resumed; tick() starts the
 * count again from zero.
 */
public final class CustomTimer {

    public enum State {
        IDLE, RUNNING, PAUSED, FINISHED
    }

    /** Told when the timer finishes. */
    public interface Listener {
        default void onFinish() {
        }
    }

    private long durationMillis;
    private long tickMillis;
    private final Listener listener;
    private State state = State.IDLE;
    private long passedMillis;
    private long runningSince;

    public CustomTimer(long durationMillis, long tickMillis, Listener listener) {
        this.durationMillis = durationMillis;
        this.tickMillis = tickMillis;
        this.listener = listener;
    }

    private static long now() {
        return SystemClock.uptimeMillis();
    }

    public synchronized void start() {
        if (state == State.RUNNING || state == State.FINISHED) {
            return;
        }
        runningSince = now();
        state = State.RUNNING;
        sync();
    }

    public synchronized void pause() {
        sync();
        if (state == State.RUNNING) {
            passedMillis += now() - runningSince;
            state = State.PAUSED;
        }
    }

    public synchronized void stop() {
        passedMillis = 0;
        state = State.IDLE;
    }

    /** Starts the count again from zero; a finished timer runs again. */
    public synchronized void tick() {
        passedMillis = 0;
        runningSince = now();
        if (state == State.FINISHED) {
            state = State.RUNNING;
        }
    }

    /** Brings the state up to date with the clock, finishing the timer once its time is up. */
    public synchronized void sync() {
        if (state == State.RUNNING && passedMillis + now() - runningSince >= durationMillis) {
            state = State.FINISHED;
            listener.onFinish();
        }
    }

    public synchronized void setDurations(long durationMillis, long tickMillis) {
        this.durationMillis = durationMillis;
        this.tickMillis = tickMillis;
        sync();
    }

    public synchronized boolean isRunning() {
        sync();
        return state == State.RUNNING;
    }

    public synchronized boolean isFinished() {
        sync();
        return state == State.FINISHED;
    }

    /** The time counted so far, in whole ticks. */
    public synchronized long getPassedTime() {
        sync();
        if (state == State.FINISHED) {
            return durationMillis;
        }
        long passed = passedMillis + (state == State.RUNNING ? now() - runningSince : 0);
        return tickMillis > 0 ? passed - passed % tickMillis : passed;
    }

    public synchronized State getState() {
        return state;
    }
}
