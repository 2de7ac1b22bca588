package com.welvavik.pressure.bp.ui.water;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Drives the water screen's wave layout: the fill rises to the share of the goal drunk, and while
 * started the surface sways sideways. It is not a View itself but animates the one it is given.
 */
public class WaveView {

    public interface OnWaveUpdateListener {
        /**
         * progress is total / goal (may pass 1), level the animated fill 0..1 and volume the
         * animated volume in ml.
         */
        void onWaveUpdate(float progress, float level, float volume);
    }

    private final View waveLayout;
    private ValueAnimator levelAnimator;
    private ValueAnimator swayAnimator;
    private float level = 0;
    private float volume = 0;

    public WaveView(View waveLayout) {
        this.waveLayout = waveLayout;
    }

    /**
     * Animates from the current fill to total / goal, capped at full. A goal of 0 counts as empty.
     */
    public void update(float total, float goal, OnWaveUpdateListener listener) {
        final float progress = goal > 0 ? total / goal : 0;
        final float startLevel = level;
        final float startVolume = volume;
        final float endLevel = Math.min(1f, progress);
        if (levelAnimator != null) {
            levelAnimator.cancel();
        }
        levelAnimator = ValueAnimator.ofFloat(0f, 1f);
        levelAnimator.setDuration(600);
        levelAnimator.setInterpolator(new DecelerateInterpolator());
        levelAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            level = startLevel + (endLevel - startLevel) * fraction;
            volume = startVolume + (total - startVolume) * fraction;
            applyLevel();
            if (listener != null) {
                listener.onWaveUpdate(progress, level, volume);
            }
        });
        levelAnimator.start();
    }

    private void applyLevel() {
        // The layout slides up from below its parent's bottom edge as the fill rises.
        waveLayout.setTranslationY((1 - level) * waveLayout.getHeight());
    }

    public void start() {
        if (swayAnimator != null && swayAnimator.isStarted()) {
            return;
        }
        final float amplitude = 12 * waveLayout.getResources().getDisplayMetrics().density;
        swayAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        swayAnimator.setDuration(2400);
        swayAnimator.setRepeatCount(ValueAnimator.INFINITE);
        swayAnimator.setInterpolator(new LinearInterpolator());
        swayAnimator.addUpdateListener(animation ->
                waveLayout.setTranslationX((float) Math.sin((float) animation.getAnimatedValue()) * amplitude));
        swayAnimator.start();
    }

    public void stop() {
        if (swayAnimator != null) {
            swayAnimator.cancel();
            swayAnimator = null;
        }
        if (levelAnimator != null) {
            levelAnimator.end();
        }
    }
}
