package com.welvavik.pressure.bp.beans;

import androidx.annotation.ArrayRes;

/**
 * The advice of one health level: string arrays of advice titles and of their texts, index for
 * index.
 */
public class HealthLevelModel {
    @ArrayRes
    private final int adviceTitleArr;
    @ArrayRes
    private final int adviceDescArr;

    public HealthLevelModel(@ArrayRes int adviceTitleArr, @ArrayRes int adviceDescArr) {
        this.adviceTitleArr = adviceTitleArr;
        this.adviceDescArr = adviceDescArr;
    }

    @ArrayRes
    public int getAdviceTitleArr() {
        return adviceTitleArr;
    }

    @ArrayRes
    public int getAdviceDescArr() {
        return adviceDescArr;
    }
}
