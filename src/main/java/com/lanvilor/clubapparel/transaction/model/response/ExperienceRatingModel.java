/*
 * Wraps a list of ExperienceRating entries, each with a question id, text, questionFor, type,
 * brand id and its list of Answer options, and lets the whole tree pass through a Parcel. The
 * outer writeToParcel hands the list to writeList, which writes each entry through writeValue;
 * that calls ExperienceRating.writeToParcel, which writes its own answers the same way. Reading
 * mirrors this: readList uses the given class loader to find each element's CREATOR. In each
 * class, the field order in writeToParcel must match its Parcel constructor.
 */
package com.lanvilor.clubapparel.transaction.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExperienceRatingModel implements Parcelable {

    /**
     * Starts as null and stays null when the no-argument constructor is used and no list is set,
     * so callers check it before iterating.
     */
    @SerializedName("experienceRating")
    @Expose
    private List<ExperienceRating> experienceRating = null;

    protected ExperienceRatingModel(Parcel in) {
        // readList needs a target list to add the parcelled entries to
        experienceRating = new ArrayList<>();
        // A list written from null carries a length of -1, which readList treats as having no
        // entries, so a null list comes back as an empty list rather than null.
        in.readList(experienceRating, ExperienceRating.class.getClassLoader());
    }

    public ExperienceRatingModel() {

    }

    public List<ExperienceRating> getExperienceRating() {
        return experienceRating;
    }

    public void setExperienceRating(List<ExperienceRating> experienceRating) {
        this.experienceRating = experienceRating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(experienceRating);
    }

    public static final Parcelable.Creator<ExperienceRatingModel> CREATOR = new Parcelable.Creator<ExperienceRatingModel>() {
        @Override
        public ExperienceRatingModel createFromParcel(Parcel in) {
            return new ExperienceRatingModel(in);
        }

        @Override
        public ExperienceRatingModel[] newArray(int size) {
            return new ExperienceRatingModel[size];
        }
    };

    /**
     * Static, so it can declare its own static CREATOR and be built without an enclosing
     * ExperienceRatingModel instance.
     */
    public static class ExperienceRating implements Parcelable {

        public static final Creator<ExperienceRating> CREATOR = new Creator<ExperienceRating>() {
            @Override
            public ExperienceRating createFromParcel(Parcel source) {
                return new ExperienceRating(source);
            }

            @Override
            public ExperienceRating[] newArray(int size) {
                return new ExperienceRating[size];
            }
        };
        @SerializedName("questionId")
        @Expose
        private Integer questionId;
        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("questionFor")
        @Expose
        private String questionFor;
        @SerializedName("questionType")
        @Expose
        private String questionType;
        @SerializedName("brandId")
        @Expose
        private String brandId;
        /**
         * Starts as an empty list, which the Parcel constructor appends into; setAnswers can
         * replace it with null, and writing that null through writeList reads back as an empty
         * list.
         */
        @SerializedName("answers")
        @Expose
        private List<Answer> answers = new ArrayList<>();

        /**
         * Reads the five single values in the order writeToParcel wrote them and then appends the
         * answers, so answers must stay last on both sides.
         */
        protected ExperienceRating(Parcel in) {
            questionId = (Integer) in.readValue(Integer.class.getClassLoader());
            question = (String) in.readValue(String.class.getClassLoader());
            questionFor = (String) in.readValue(String.class.getClassLoader());
            questionType = (String) in.readValue(String.class.getClassLoader());
            brandId = (String) in.readValue(String.class.getClassLoader());
            in.readList(answers, Answer.class.getClassLoader());
        }

        public ExperienceRating() {

        }

        public List<Answer> getAnswers() {
            return answers;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getQuestion() {
            return question;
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

        public void setAnswers(List<Answer> answers) {
            this.answers = answers;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setQuestion(String question) {
            this.question = question;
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
            // The order is questionId, question, questionFor, questionType, brandId, then answers;
            // the Parcel constructor depends on exactly this sequence.
            dest.writeValue(questionId);
            dest.writeValue(question);
            dest.writeValue(questionFor);
            dest.writeValue(questionType);
            dest.writeValue(brandId);
            dest.writeList(answers);
        }
    }


}
