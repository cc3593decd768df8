/*
 * Wraps the JSON object whose newStores array Gson turns into NewStore records.
 */
package com.lanvilor.clubapparel.news.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewStoreModel implements Serializable {
    @SerializedName("newStores")
    @Expose
    private ArrayList<NewStore> newStores = null;

    /**
     * Returns the field itself, and null if the response lacked newStores.
     */
    public List<NewStore> getNewStores() {
        return newStores;
    }
}
