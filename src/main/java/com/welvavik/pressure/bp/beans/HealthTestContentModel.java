package com.welvavik.pressure.bp.beans;

import java.util.ArrayList;

/**
 * One question of a self-test as read by Gson from the test's JSON asset. questionType 1 marks a
 * cognitive question and 2 a somatic one.
 */
public class HealthTestContentModel {
    private String questionContent;
    private int questionType;
    private ArrayList<TestAnswerModel> answerList;

    public String getQuestionContent() {
        return questionContent;
    }

    public int getQuestionType() {
        return questionType;
    }

    public ArrayList<TestAnswerModel> getAnswerList() {
        return answerList;
    }

    /**
     * One answer to a question and the score it adds.
     */
    public static class TestAnswerModel {
        private String answerContent;
        private int score;

        public String getAnswerContent() {
            return answerContent;
        }

        public int getScore() {
            return score;
        }
    }
}
