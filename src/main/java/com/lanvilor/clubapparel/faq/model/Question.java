/*
 * Gson model for one FAQ entry, with its title read from "questionTitle" and its text from
 * "answer". It is Serializable, which lets FAQListActivity read a list of these back out of a
 * Bundle with getSerializable.
 */
package com.lanvilor.clubapparel.faq.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Question implements Serializable {

    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("questionTitle")
    @Expose
    private String questionTitle;
    /**
     * @return The answer
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * @return The questionTitle
     */
    public String getQuestionTitle() {
        return questionTitle;
    }

    /**
     * @param answer The answer
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * @param questionTitle The questionTitle
     */
    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

}
