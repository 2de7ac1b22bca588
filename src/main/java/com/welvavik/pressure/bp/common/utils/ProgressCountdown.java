/*
 * Drives a countdown from a 10 ms RxJava interval delivered on the Android main thread, reporting
 * progress fractions, discrete ticks every intervalMillis and lifecycle events to a
 * ProgressListener. start, pause and resume only set a pending state, and onTickValue applies it
 * on the next emission and fires the matching callback. Progress is tickMillis, which grows by 10
 * per emission, divided by totalMillis plus any added elapsed time. start works only from the
 * unset state, so a finished or cancelled countdown needs stop() or reconfigure() before it can
 * start again.
 */
package com.welvavik.pressure.bp.common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProgressCountdown {

    private static final int STATE_UNSET = -1;
    private static final int STATE_STARTING = 0;
    private static final int STATE_TICKING = 1;
    private static final int STATE_RESUMING = 2;
    private static final int STATE_PAUSING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_FINISHED = 5;
    private static final int STATE_CANCELLED = 6;
    private static final long TICK_INTERVAL_MS = 10;

    /**
     * Holds one of the STATE_* values. STARTING, RESUMING and PAUSING are pending states, which
     * the next interval emission turns into TICKING or PAUSED.
     */
    private int state = STATE_UNSET;

    private long totalMillis;

    /**
     * Countdown interval
     */
    private long intervalMillis;

    /**
     * Time already ticked
     */
    private long tickMillis;

    /**
     * Time added by addElapsedTime. It lengthens the countdown, because progress and the tick
     * total both divide by totalMillis + elapsedMillis.
     */
    private long elapsedMillis;

    /**
     * The number of onTick callbacks already sent, which is also the index passed as currentTime
     * to the next one.
     */
    private int notifiedCount;

    private final ProgressListener callback;

    private Disposable tickSubscription;

    /**
     * Implements every callback as an empty method, so a subclass can override only the events it
     * needs.
     */
    public static class NoOpListener implements ProgressListener{

        @Override
        public void onProgress(float progress) {

        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(int currentTime, int totalTime) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onStart() {

        }
    }

    public interface ProgressListener{

        void onProgress(float progress);

        void onFinish();

        void onTick(int currentTime, int totalTime);

        void onCancel();

        void onPause();

        void onResume();

        void onStart();
    }

    public ProgressCountdown(long totalMillis, long intervalMillis, ProgressListener callback){
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
        this.callback = callback;
    }

    public void reconfigure(long totalMillis, long intervalMillis){
        stop();
        this.totalMillis = totalMillis;
        this.intervalMillis = intervalMillis;
    }

    /**
     * With a total of 3000, an interval of 1000 and no elapsed time, the tick total is 3. After
     * two notifications this returns 1. Indices run from 0 up to the total, so the value reaches
     * -1 once the countdown finishes.
     */
    public int getRemainingTicks(){
        return Math.round((totalMillis + elapsedMillis) * 1.0f / intervalMillis) - notifiedCount;
    }

    public void skipToEnd(){
        if(state != STATE_FINISHED && state != STATE_CANCELLED){
            // Only moves tickMillis to the end. The next onTick then sees progress 1 and finishes,
            // so nothing visible happens while the countdown is paused or not started.
            tickMillis = totalMillis + elapsedMillis;
        }
    }

    public void stop(){
        // Returns to the unset state without firing any callback, which lets start() run again.
        state = STATE_UNSET;
        stopTicking();
        tickMillis = 0;
        elapsedMillis = 0;
        notifiedCount = 0;
    }

    public void resume(){
        if(state == STATE_FINISHED || state == STATE_CANCELLED){
            return;
        }
        if(state != STATE_PAUSING && state != STATE_PAUSED){
            return;
        }
        state = STATE_RESUMING;
        startTicking();
    }

    public void start(){
        if(state != STATE_UNSET){
            return;
        }
        state = STATE_STARTING;
        startTicking();
    }

    public boolean isFinished(){
        return state == STATE_FINISHED || state == STATE_CANCELLED;
    }

    public void finish(){
        if(state == STATE_FINISHED || state == STATE_CANCELLED){
            return;
        }
        state = STATE_FINISHED;
        notifyProgress(1);
        notifyFinished();
    }

    public void pause(){
        if(state == STATE_FINISHED || state == STATE_CANCELLED){
            return;
        }
        if(state != STATE_TICKING && state != STATE_STARTING && state != STATE_RESUMING){
            return;
        }
        state = STATE_PAUSING;
    }

    public void addElapsedTime(long elapsedMillis){
        if(state == STATE_FINISHED || state == STATE_CANCELLED){
            return;
        }
        this.elapsedMillis += elapsedMillis;
    }

    public void cancel(){
        if(state == STATE_FINISHED || state == STATE_CANCELLED){
            return;
        }
        state = STATE_CANCELLED;
        reset();
    }

    private void startTicking(){
        stopTicking();
        // The initial delay is 0, so the first emission, and with it the pending start or resume
        // callback, follows at once. observeOn delivers every emission, and so every listener
        // call, on the main thread.
        tickSubscription = Observable.interval( 0, TICK_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTickValue);
    }

    private void stopTicking(){
        if(tickSubscription != null && !tickSubscription.isDisposed()){
            tickSubscription.dispose();
        }
    }

    private void onTickValue(Long value) throws Exception {
        switch (state){
            case STATE_UNSET:
                break;
            case STATE_STARTING:
                state = STATE_TICKING;
                notifyStart();
                onTick();
                break;

            case STATE_RESUMING:
                state = STATE_TICKING;
                notifyResume();
                onTick();
                break;

            case STATE_PAUSING:
                state = STATE_PAUSED;
                notifyPause();
                break;

            case STATE_TICKING:
                onTick();
                break;

            case STATE_PAUSED:
                break;

            case STATE_FINISHED:
                break;

            case STATE_CANCELLED:
                break;
        }
    }

    private void onTick(){
        float progress = (tickMillis) * 1.0f / (totalMillis + elapsedMillis);
        // Uses integer division. With an interval of 1000, a tick is sent as tickMillis reaches 0,
        // 1000, 2000 and so on. For a total of 3000, indices 0 to 3 are sent, and the last one
        // goes out in the call that finishes.
        if(tickMillis / intervalMillis >= notifiedCount){
            notifyTick(notifiedCount, Math.round((totalMillis + elapsedMillis) * 1.0f / intervalMillis));
            notifiedCount++;
        }
        if(progress >= 1){
            notifyProgress(1);
            notifyFinished();
        } else {
            notifyProgress(progress);
        }
        // Advances by the fixed emission period, so progress follows the count of emissions rather
        // than wall-clock time.
        tickMillis += TICK_INTERVAL_MS;
    }

    private void reset(){
        stopTicking();
        tickMillis = 0;
        elapsedMillis = 0;
        notifiedCount = 0;
        if(callback != null){
            callback.onCancel();
        }
    }

    private void notifyStart(){
        if(callback != null){
            callback.onStart();
        }
    }

    private void notifyFinished(){
        // Stops the interval before onFinish is called. finish() also sets STATE_FINISHED itself,
        // so both paths end in the same state.
        stopTicking();
        state = STATE_FINISHED;
        if(callback != null){
            callback.onFinish();
        }
    }

    private void notifyResume(){
        if(callback != null){
            callback.onResume();
        }
    }

    private void notifyProgress(float progress){
        if(callback != null){
            callback.onProgress(progress);
        }
    }

    private void notifyPause(){
        stopTicking();
        if(callback != null){
            callback.onPause();
        }
    }

    private void notifyTick(int currentTick, int totalTick){
        if(callback != null){
            callback.onTick(currentTick, totalTick);
        }
    }
}
