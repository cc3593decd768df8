/*
 * One FAQ entry with its id, status, question and answer, mapped from JSON by Gson. It is
 * Parcelable so that a list of entries can be carried inside FaqResponseModel. All four fields go
 * through writeValue and readValue in the order faqId, status, question, answer. If one side
 * changes that order, the Integer cast fails or the strings end up in the wrong fields.
 */
package com.tt.reciproci.order_confirmation.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackFaq implements Parcelable {

    @SerializedName("faqId")
    @Expose
    private Integer faqId;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;

    protected TrackFaq(Parcel in) {
        // readValue restores each value with the type tag writeValue stored, so a field that was
        // null comes back as null instead of failing.
        faqId = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        question = (String) in.readValue(String.class.getClassLoader());
        answer = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Public no-argument constructor for code that builds entries directly.
     */
    public TrackFaq() {}

    /**
     * Used when a Parcel rebuilds a TrackFaq, including each entry of the list read in
     * FaqResponseModel.
     */
    public static final Creator<TrackFaq> CREATOR = new Creator<TrackFaq>() {
        @Override
        public TrackFaq createFromParcel(Parcel in) {
            return new TrackFaq(in);
        }

        @Override
        public TrackFaq[] newArray(int size) {
            return new TrackFaq[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public Integer getFaqId() {
        return faqId;
    }

    public String getQuestion() {
        return question;
    }

    public String getStatus() {
        return status;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setFaqId(Integer faqId) {
        this.faqId = faqId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Zero because the entry holds only an Integer and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(faqId);
        dest.writeValue(status);
        dest.writeValue(question);
        dest.writeValue(answer);
    }
}
