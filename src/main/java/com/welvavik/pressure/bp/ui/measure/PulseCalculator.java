package com.welvavik.pressure.bp.ui.measure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Works out pulse and stress from the brightness of a fingertip over the camera. Each heartbeat
 * pushes blood into the fingertip and darkens it a little; the slow drift of the signal is taken
 * away, its darkest moments are the beats, and the times between them are the beat-to-beat
 * intervals. Intervals that are not regular are noise, not a pulse.
 */
class PulseCalculator {

    /**
     * Half of the window whose mean is the slow drift, in ms.
     */
    private static final long DRIFT_HALF_WINDOW = 750;
    /**
     * Beats closer than this (200 bpm) or farther apart than the longest interval (40 bpm) are
     * not counted.
     */
    private static final long MIN_INTERVAL = 300;
    private static final long MAX_INTERVAL = 1500;

    private final List<Long> times = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private List<Long> intervals = new ArrayList<>();

    void add(long timeMs, float brightness) {
        times.add(timeMs);
        values.add(brightness);
    }

    void clear() {
        times.clear();
        values.clear();
        intervals = new ArrayList<>();
    }

    long duration() {
        return times.size() < 2 ? 0 : times.get(times.size() - 1) - times.get(0);
    }

    /**
     * Finds the beats in the samples so far; returns the number of intervals found.
     */
    int analyse() {
        int n = times.size();
        float[] detrended = new float[n];
        int from = 0, to = 0;
        double sum = 0;
        for (int i = 0; i < n; i++) {
            long t = times.get(i);
            while (to < n && times.get(to) <= t + DRIFT_HALF_WINDOW) {
                sum += values.get(to++);
            }
            while (times.get(from) < t - DRIFT_HALF_WINDOW) {
                sum -= values.get(from++);
            }
            // Turned over, so that the darkest moments (most blood) are the tops.
            detrended[i] = (float) (sum / (to - from) - values.get(i));
        }
        // The tops, each with its rise from the lowest point since the top before. Noise makes
        // small tops as well, above all in the slow recovery after a beat: only tops that rise at
        // least two fifths as far as the taller tops are beats.
        List<Integer> tops = new ArrayList<>();
        List<Float> rises = new ArrayList<>();
        float low = Float.MAX_VALUE;
        for (int i = 1; i < n - 1; i++) {
            float s = smoothed(detrended, i);
            low = Math.min(low, s);
            if (s <= 0 || s < smoothed(detrended, i - 1) || s <= smoothed(detrended, i + 1)) {
                continue;
            }
            tops.add(i);
            rises.add(s - low);
            low = s;
        }
        List<Float> sorted = new ArrayList<>(rises);
        Collections.sort(sorted);
        float least = sorted.isEmpty() ? 0 : 0.4f * sorted.get((int) (0.9 * (sorted.size() - 1)));
        List<Long> peaks = new ArrayList<>();
        float lastPeakValue = 0;
        for (int k = 0; k < tops.size(); k++) {
            float s = rises.get(k);
            if (s < least) {
                continue;
            }
            long t = peakTime(detrended, tops.get(k));
            if (!peaks.isEmpty() && t - peaks.get(peaks.size() - 1) < MIN_INTERVAL) {
                // Two tops of one beat: keep the one that rose further.
                if (s > lastPeakValue) {
                    peaks.set(peaks.size() - 1, t);
                    lastPeakValue = s;
                }
                continue;
            }
            peaks.add(t);
            lastPeakValue = s;
        }
        intervals = new ArrayList<>();
        for (int i = 1; i < peaks.size(); i++) {
            long interval = peaks.get(i) - peaks.get(i - 1);
            if (interval >= MIN_INTERVAL && interval <= MAX_INTERVAL) {
                intervals.add(interval);
            }
        }
        // Noise has tops as well, but at random: intervals whose spread is more than 15% of their
        // mean are no regular beat, and give no pulse.
        double total = 0, squares = 0;
        for (long interval : intervals) {
            total += interval;
            squares += (double) interval * interval;
        }
        double mean = total / intervals.size();
        if (Math.sqrt(squares / intervals.size() - mean * mean) > 0.15 * mean) {
            intervals = new ArrayList<>();
        }
        return intervals.size();
    }

    /**
     * The top of the parabola through the sample and its neighbours: beats fall between frames,
     * and their exact times matter for the intervals.
     */
    private long peakTime(float[] detrended, int i) {
        float before = smoothed(detrended, i - 1), at = smoothed(detrended, i), after = smoothed(detrended, i + 1);
        float curve = before - 2 * at + after;
        float shift = curve < 0 ? Math.max(-0.5f, Math.min(0.5f, (before - after) / (2 * curve))) : 0;
        long t = times.get(i);
        return t + Math.round(shift * (shift < 0 ? t - times.get(i - 1) : times.get(i + 1) - t));
    }

    private static float smoothed(float[] values, int i) {
        int from = Math.max(0, i - 1), to = Math.min(values.length - 1, i + 1);
        float sum = 0;
        for (int k = from; k <= to; k++) {
            sum += values[k];
        }
        return sum / (to - from + 1);
    }

    /**
     * Beats per minute from the mean interval of the last analyse, or 0 without intervals.
     */
    int pulse() {
        if (intervals.isEmpty()) {
            return 0;
        }
        double sum = 0;
        for (long interval : intervals) {
            sum += interval;
        }
        return (int) Math.round(60000.0 / (sum / intervals.size()));
    }

    /**
     * 0-100 from RMSSD, the root mean square of successive interval differences: the more the
     * intervals vary the calmer the heart, so 100 ms or more gives 0 and 7 ms or less gives 100,
     * on a log scale between.
     */
    float stress() {
        if (intervals.size() < 2) {
            return 0;
        }
        double sum = 0;
        for (int i = 1; i < intervals.size(); i++) {
            double d = intervals.get(i) - intervals.get(i - 1);
            sum += d * d;
        }
        double rmssd = Math.max(1, Math.sqrt(sum / (intervals.size() - 1)));
        double stress = (Math.log(100) - Math.log(rmssd)) / (Math.log(100) - Math.log(7)) * 100;
        return (float) Math.max(0, Math.min(100, stress));
    }
}
