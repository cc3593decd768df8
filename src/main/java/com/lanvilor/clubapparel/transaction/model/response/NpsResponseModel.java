/*
 * Holds a rating id, an experience string, a linkTo string and one nested Question, each tied to a
 * JSON key and able to pass through a Parcel. The Parcel constructor reads the four values back in
 * the order that writeToParcel wrote them.
 */
package com.lanvilor.clubapparel.transaction.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NpsResponseModel implements Parcelable {

    @SerializedName("experienceRatingId")
    @Expose
    private Integer experienceRatingId;
    @SerializedName("experience")
    @Expose
    private String experience;
    @SerializedName("linkTo")
    @Expose
    private String linkTo;
    /**
     * writeValue writes the nested Question as a whole Parcelable, so Question's own writeToParcel
     * and CREATOR decide its layout inside this parcel.
     */
    @SerializedName("question")
    @Expose
    private Question question;

    protected NpsResponseModel(Parcel in) {
        experienceRatingId = (Integer) in.readValue(Integer.class.getClassLoader());
        experience = (String) in.readValue(String.class.getClassLoader());
        linkTo = (String) in.readValue(String.class.getClassLoader());
        // readValue finds Question.CREATOR through the given class loader; a question written as
        // null reads back as null.
        question = (Question) in.readValue(Question.class.getClassLoader());
    }

    public NpsResponseModel() {

    }

    public String getExperience() {
        return experience;
    }

    public Integer getExperienceRatingId() {
        return experienceRatingId;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public Question getQuestion() {
        return question;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setExperienceRatingId(Integer experienceRatingId) {
        this.experienceRatingId = experienceRatingId;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these four calls needs the same change in the Parcel constructor, or values
        // land in the wrong fields and the casts there fail with ClassCastException.
        dest.writeValue(experienceRatingId);
        dest.writeValue(experience);
        dest.writeValue(linkTo);
        dest.writeValue(question);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NpsResponseModel> CREATOR = new Parcelable.Creator<NpsResponseModel>() {
        @Override
        public NpsResponseModel createFromParcel(Parcel in) {
            return new NpsResponseModel(in);
        }

        @Override
        public NpsResponseModel[] newArray(int size) {
            return new NpsResponseModel[size];
        }
    };
}
