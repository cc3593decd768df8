/*
 * Holds one answer option: a nullable Integer id, the answer text under the JSON key "answer", a
 * label and an other-answer string. It can be sent in a Parcel or through Java serialization. The
 * Parcel constructor reads the four values in the order that writeToParcel writes them.
 */
package com.lanvilor.clubapparel.transaction.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Answer implements Parcelable, Serializable {


    /**
     * Android looks up this static field by the name CREATOR when it rebuilds an Answer from a
     * Parcel, including list elements read by ExperienceRating and Question.
     */
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
    @SerializedName("answerId")
    @Expose
    private Integer answerId;
    @SerializedName("answer")
    @Expose
    private String answerField;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("otherAnswer")
    @Expose
    private String otherAnswer;

    /**
     * readValue returns null where writeValue stored a null, so an absent answerId stays null
     * instead of becoming 0.
     */
    protected Answer(Parcel in) {
        answerId = (Integer) in.readValue(Integer.class.getClassLoader());
        answerField = (String) in.readValue(String.class.getClassLoader());
        label = (String) in.readValue(String.class.getClassLoader());
        otherAnswer = (String) in.readValue(String.class.getClassLoader());
    }

    public Answer() {

    }

    public String getAnswerField() {
        return answerField;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public String getLabel() {
        return label;
    }

    public String getOtherAnswer() {
        return otherAnswer;
    }

    public void setAnswerField(String answerField) {
        this.answerField = answerField;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOtherAnswer(String otherAnswer) {
        this.otherAnswer = otherAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order fixes the layout that the Parcel constructor reads: id, answer text, label,
        // then other answer.
        dest.writeValue(answerId);
        dest.writeValue(answerField);
        dest.writeValue(label);
        dest.writeValue(otherAnswer);
    }
}
