package com.welvavik.pressure.bp.beans;

/**
 * One result level of a self-test as read by Gson from the test's JSON asset: its name, what it
 * means, the advice for it and the score range that gives it.
 */
public class CommonTestResultModel {
    private String resultLevel;
    private String resultDesc;
    private String advice;
    private String scoreRange;

    public String getResultLevel() {
        return resultLevel;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public String getAdvice() {
        return advice;
    }

    public String getScoreRange() {
        return scoreRange;
    }
}
