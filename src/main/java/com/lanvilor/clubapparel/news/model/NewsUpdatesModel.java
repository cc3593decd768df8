/*
 * Wraps the JSON object whose newsUpdates array Gson turns into NewsUpdate records; unlike
 * NewStoreModel it is not Serializable.
 */
package com.lanvilor.clubapparel.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsUpdatesModel {

    @SerializedName("newsUpdates")
    @Expose
    private List<NewsUpdate> newsUpdates = null;

    public List<NewsUpdate> getNewsUpdates() {
        return newsUpdates;
    }
}
