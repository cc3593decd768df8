/*
 * Holds one notification content entry as Gson reads it from JSON: @SerializedName gives each
 * field's JSON key, and @Expose marks the field for Gson setups that skip unexposed fields. Beyond
 * getters and setters there is no logic. Nested JSON objects land in the inner classes
 * NotificationContent and ExperienceDetails, and the question object lands in the transaction
 * package's Question type. Serializable lets an instance travel in an Intent or Bundle, and
 * Notification keeps a list of these entries.
 */
package com.lanvilor.clubapparel.home.model.request;

import com.lanvilor.clubapparel.transaction.model.response.Answer;
import com.lanvilor.clubapparel.transaction.model.response.Question;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details: Content modal classes
 */
public class Content implements Serializable {

    @SerializedName("activityType")
    @Expose
    private String activityType;
    @SerializedName("expRating")
    @Expose
    private String expRating;
    @SerializedName("experience")
    @Expose
    private String experience;
    /**
     * Boxed Integer, so it stays null when the JSON omits id; unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("experienceRatingId")
    @Expose
    private String experienceRatingId;
    @SerializedName("linkTo")
    @Expose
    private String linkTo;
    /**
     * Ratings arrive as strings, so any numeric use needs parsing by the caller.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("ratingExperience")
    @Expose
    private String ratingExperience;
    @SerializedName("ratingText")
    @Expose
    private String ratingText;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("storeId")
    @Expose
    private String storeId;
    @SerializedName("notificationContent")
    @Expose
    private NotificationContent notificationContent;
    @SerializedName("experienceDetails")
    @Expose
    private ExperienceDetails experienceDetails;

    /**
     * Typed as the transaction package's Question, not the FAQ model Question; it stays null when
     * the JSON has no question key.
     */
    @SerializedName("question")
    @Expose
    private Question question = null;


    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getExpRating() {
        return expRating;
    }

    public void setExpRating(String expRating) {
        this.expRating = expRating;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public ExperienceDetails getExperienceDetails() {
        return experienceDetails;
    }

    public void setExperienceDetails(ExperienceDetails experienceDetails) {
        this.experienceDetails = experienceDetails;
    }

    public String getExperienceRatingId() {
        return experienceRatingId;
    }

    public void setExperienceRatingId(String experienceRatingId) {
        this.experienceRatingId = experienceRatingId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLinkTo() {
        return linkTo;
    }

    public void setLinkTo(String linkTo) {
        this.linkTo = linkTo;
    }

    public NotificationContent getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(NotificationContent notificationContent) {
        this.notificationContent = notificationContent;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRatingExperience() {
        return ratingExperience;
    }

    public void setRatingExperience(String ratingExperience) {
        this.ratingExperience = ratingExperience;
    }

    public String getRatingText() {
        return ratingText;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing Content, as in
     * content.new NotificationContent(); Gson fills it from the notificationContent object.
     */
    public class NotificationContent implements Serializable{


        /**
         * Primitive int, so a missing brandId reads as 0 and can't be told apart from a real 0,
         * unlike the boxed id below.
         */
        @SerializedName("brandId")
        @Expose
        private int brandId;
        @SerializedName("brandLogo")
        @Expose
        private String brandLogo;
        @SerializedName("brandName")
        @Expose
        private String brandName;
        @SerializedName("campaignId")
        @Expose
        private String campaignId;
        @SerializedName("content")
        @Expose
        private String content;
        @SerializedName("countryName")
        @Expose
        private String countryName;
        @SerializedName("feedbackUrl")
        @Expose
        private String feedbackUrl;
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("imagePath")
        @Expose
        private String imagePath;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("type")
        @Expose
        private String type;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getFeedbackUrl() {
            return feedbackUrl;
        }

        public void setFeedbackUrl(String feedbackUrl) {
            this.feedbackUrl = feedbackUrl;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }


    }

    /**
     * Inner class for the experienceDetails object, which holds a percentage, a list of answers
     * and a question string.
     */
    public class ExperienceDetails implements Serializable{

        @SerializedName("percentage")
        @Expose
        private Integer percentage;

        /**
         * Declared as ArrayList, so Gson builds an ArrayList here; it stays null when the key is
         * missing.
         */
        @SerializedName("answers")
        @Expose
        private ArrayList<Answer> answers = null;

        /**
         * Gson matches the key text exactly, so this field reads only the key spelled quesetion.
         */
        @SerializedName("quesetion")
        @Expose
        private String quesetion;


        /**
         * Returns the stored list itself, so changes made by the caller show up in this object.
         */
        public List<Answer> getAnswers() {
            return answers;
        }

        public Integer getPercentage() {
            return percentage;
        }

        public String getQuesetion() {
            return quesetion;
        }

        public void setAnswers(List<Answer> answers) {
            // The cast accepts only an ArrayList or null; passing, say, the fixed-size list from
            // Arrays.asList throws ClassCastException. The list is stored by reference, not
            // copied.
            this.answers = (ArrayList<Answer>) answers;
        }

        public void setPercentage(Integer percentage) {
            this.percentage = percentage;
        }

        public void setQuesetion(String quesetion) {
            this.quesetion = quesetion;
        }


    }
}
