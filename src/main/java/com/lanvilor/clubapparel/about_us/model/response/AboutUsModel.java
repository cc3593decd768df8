/*
 * Gson wrapper for the response's "aboutUs" array; the list stays null when the key is absent.
 */
package com.lanvilor.clubapparel.about_us.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AboutUsModel implements Serializable {

    @SerializedName("aboutUs")
    @Expose
    private ArrayList<AboutUs> aboutUs = null;

    public List<AboutUs> getAboutUs() {
        return aboutUs;
    }

    /**
     * The argument must be an ArrayList, since it is cast to one before it is stored.
     */
    public void setAboutUs(List<AboutUs> aboutUs) {
        this.aboutUs = (ArrayList<AboutUs>) aboutUs;
    }

}
