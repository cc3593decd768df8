/*
 * Holds one question with its id, text, questionFor, type, brand id and an ArrayList of Answer
 * options, tied to JSON keys and able to pass through a Parcel or Java serialization. Unlike the
 * other Parcelable models here, it writes its fields with typed Parcel calls instead of
 * writeValue, so nulls need explicit handling: a marker byte for the Integer id, and
 * writeTypedList paired with Answer.CREATOR for the list.
 */
package com.lanvilor.clubapparel.transaction.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Question implements Parcelable, Serializable {

    @SerializedName("questionId")
    @Expose
    private Integer questionId;
    @SerializedName("question")
    @Expose
    private String questionField;
    @SerializedName("questionFor")
    @Expose
    private String questionFor;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    @SerializedName("brandId")
    @Expose
    private String brandId;
    @SerializedName("answers")
    @Expose
    private ArrayList<Answer> answers = null;

    /**
     * A marker byte of 0 means a null id and 1 means an int follows, so an id of 7 is stored as
     * byte 1 and then int 7.
     */
    protected Question(Parcel in) {
        if (in.readByte() == 0) {
            questionId = null;
        } else {
            questionId = in.readInt();
        }
        // writeString and readString carry a null string through as null.
        questionField = in.readString();
        questionFor = in.readString();
        questionType = in.readString();
        // createTypedArrayList returns null when a null list was written, so here answers come
        // back as null, unlike the readList path in ExperienceRating.
        answers = in.createTypedArrayList(Answer.CREATOR);
        // brandId is read last because writeToParcel writes it after the answers list.
        brandId = in.readString();
    }

    public Question() {

    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getQuestionField() {
        return questionField;
    }

    public String getQuestionFor() {
        return questionFor;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getQuestionType() {
        return questionType;
    }


    /**
     * The cast only accepts an ArrayList or null; any other List implementation throws
     * ClassCastException here.
     */
    public void setAnswers(List<Answer> answers) {
        this.answers = (ArrayList<Answer>) answers;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setQuestionField(String question) {
        this.questionField = question;
    }

    public void setQuestionFor(String questionFor) {
        this.questionFor = questionFor;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (questionId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(questionId);
        }
        dest.writeString(questionField);
        dest.writeString(questionFor);
        dest.writeString(questionType);
        dest.writeTypedList(answers);
        dest.writeString(brandId);
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
