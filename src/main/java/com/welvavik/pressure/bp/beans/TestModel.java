/*
 * Holds the fixed description of one self-test for the catalogue screens. All eight fields are
 * final and set once. The class is neither a Room entity nor a Parcelable, so it cannot travel
 * through an Intent as it is.
 */
package com.welvavik.pressure.bp.beans;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One self-test of the catalogue: its group and id, texts, cover, length in minutes, number of
 * questions and the highest score it can give.
 */
public class TestModel {
    @HealthTestGroup
    private final int testGroup;
    /**
     * The id and the group are passed separately, and the constructor does not check that they
     * agree, for example that id 3 comes with group 1.
     */
    @HealthTestType
    private final int testId;
    @StringRes
    private final int testTitle;
    @DrawableRes
    private final int coverResId;
    private final int duration;
    private final int questionCount;
    @StringRes
    private final int testIntro;
    /**
     * Given by the caller, not derived from questionCount.
     */
    private final int totalScore;

    public TestModel(@HealthTestGroup int testGroup, @HealthTestType int testId, @StringRes int testTitle,
                     @DrawableRes int coverResId, int duration, int questionCount, @StringRes int testIntro,
                     int totalScore) {
        this.testGroup = testGroup;
        this.testId = testId;
        this.testTitle = testTitle;
        this.coverResId = coverResId;
        this.duration = duration;
        this.questionCount = questionCount;
        this.testIntro = testIntro;
        this.totalScore = totalScore;
    }

    @HealthTestGroup
    public int getTestGroup() {
        return testGroup;
    }

    @HealthTestType
    public int getTestId() {
        return testId;
    }

    @StringRes
    public int getTestTitle() {
        return testTitle;
    }

    @DrawableRes
    public int getCoverResId() {
        return coverResId;
    }

    public int getDuration() {
        return duration;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    @StringRes
    public int getTestIntro() {
        return testIntro;
    }

    public int getTotalScore() {
        return totalScore;
    }
}
