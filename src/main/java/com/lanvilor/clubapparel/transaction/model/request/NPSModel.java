/*
 * Holds six nullable strings (txnId, questionType, answerId, questionId, source,
 * experienceRatingId), which are tied to JSON keys by the Gson annotations and can be passed
 * through an Android Parcel. The Parcel stores values by position, with no names, so writeToParcel
 * and the Parcel constructor must handle the fields in the same order. Android rebuilds the object
 * through the static CREATOR.
 */
package com.lanvilor.clubapparel.transaction.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NPSModel implements Parcelable {

    @SerializedName("txnId")
    @Expose
    private String txnId;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    @SerializedName("answerId")
    @Expose
    private String answerId;
    @SerializedName("questionId")
    @Expose
    private String questionId;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("experienceRatingId")
    @Expose
    private String experienceRatingId;

    /**
     * Reads the six values back in the exact order writeToParcel wrote them; readValue reads the
     * type tag stored with each value, so a null field comes back as null.
     */
    protected NPSModel(Parcel in) {
        txnId = (String) in.readValue(String.class.getClassLoader());
        questionType = (String) in.readValue(String.class.getClassLoader());
        answerId = (String) in.readValue(String.class.getClassLoader());
        questionId = (String) in.readValue(String.class.getClassLoader());
        source = (String) in.readValue(String.class.getClassLoader());
        experienceRatingId = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public NPSModel() {

    }

    public String getAnswerId() {
        return answerId;
    }

    public String getExperienceRatingId() {
        return experienceRatingId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getSource() {
        return source;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setExperienceRatingId(String experienceRatingId) {
        this.experienceRatingId = experienceRatingId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field here needs the same change in the Parcel constructor, or
        // each value lands in the wrong field.
        dest.writeValue(txnId);
        dest.writeValue(questionType);
        dest.writeValue(answerId);
        dest.writeValue(questionId);
        dest.writeValue(source);
        dest.writeValue(experienceRatingId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NPSModel> CREATOR = new Parcelable.Creator<NPSModel>() {
        @Override
        public NPSModel createFromParcel(Parcel in) {
            return new NPSModel(in);
        }

        @Override
        public NPSModel[] newArray(int size) {
            return new NPSModel[size];
        }
    };
}
