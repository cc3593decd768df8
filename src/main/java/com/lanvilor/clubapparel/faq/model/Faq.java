/*
 * Gson model for one FAQ category, read from the JSON keys "category", "imageUrl" and "questions".
 * It implements Serializable, so instances can be put in Intent extras or Bundles.
 */
package com.lanvilor.clubapparel.faq.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Faq implements Serializable {

    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Null when the key is absent; getQuestions returns this list itself, so changes made through
     * it reach this object.
     */
    @SerializedName("questions")
    @Expose
    private ArrayList<Question> questions = null;
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;


    /**
     * @return The category
     */
    public String getCategory() {
        return category;
    }

    /**
     * @return The imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * @return The questions
     */
    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * @param category The category
     */
    public void setCategory(String category) {
        this.category = category;
    }

}
