package com.welvavik.pressure.bp.beans;

/**
 * One question of an insight article and the text that answers it.
 */
public class InfoDetailItemModel {
    private String question;
    private String content;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
