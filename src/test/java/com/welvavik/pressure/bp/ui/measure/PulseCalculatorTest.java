/*
 * Checks PulseCalculator on synthetic brightness series: a dip every 800 ms must give 75 bpm and
 * high stress, alternating 700 and 900 ms dips the same 75 bpm but low stress, and a flat line no
 * beats and a pulse of 0.
 */
package com.welvavik.pressure.bp.ui.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PulseCalculatorTest {

    /** Beats as narrow dips in brightness at the given intervals (ms), sampled at 30 frames a second. */
    private static PulseCalculator beats(long... intervals) {
        PulseCalculator calculator = new PulseCalculator();
        // The first dip is centred at 500 ms, and once a sample lies 150 ms past a centre, the
        // next centre is set one interval later, cycling through intervals. Each dip is a Gaussian
        // 20 below 150; 800 ms gives 60000/800 = 75 bpm.
        long beat = 500;
        int next = 0;
        for (long t = 0; t < 20000; t += 33) {
            if (t >= beat + 150 && next < intervals.length * 40) {
                beat += intervals[next++ % intervals.length];
            }
            double phase = (t - beat) / 150.0;
            calculator.add(t, (float) (150 - 20 * Math.exp(-phase * phase)));
        }
        return calculator;
    }

    @Test
    public void varyingBeatIntervalsMeanLessStressThanSteadyOnes() {
        PulseCalculator steady = beats(800);
        PulseCalculator varying = beats(700, 900);
        assertTrue(steady.analyse() > 15);
        assertTrue(varying.analyse() > 15);
        assertEquals(75, steady.pulse(), 1);
        assertEquals(75, varying.pulse(), 1);
        assertTrue(steady.stress() > 80);
        assertTrue(varying.stress() < 20);
    }

    @Test
    public void aFlatSignalFindsNoBeats() {
        PulseCalculator flat = new PulseCalculator();
        for (long t = 0; t < 20000; t += 33) {
            flat.add(t, 150);
        }
        assertEquals(0, flat.analyse());
        assertEquals(0, flat.pulse());
    }
}
