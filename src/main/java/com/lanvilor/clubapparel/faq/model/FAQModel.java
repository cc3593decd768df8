/*
 * Gson model for a response whose "faq" array maps to a list of Faq categories; the list stays
 * null when the key is absent.
 */
package com.lanvilor.clubapparel.faq.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FAQModel {
    @SerializedName("faq")
    @Expose
    private ArrayList<Faq> faq = null;

    /**
     * @return The faq
     */
    public List<Faq> getFaq() {
        return faq;
    }

    /**
     * @param faq The faq
     */
    public void setFaq(List<Faq> faq) {
        // Expects an ArrayList, which is cast and stored as given rather than copied.
        this.faq = (ArrayList<Faq>) faq;
    }

}
