/*
 * Groups a list of brands under one letter key, both filled from JSON through Gson annotations;
 * brands starts null, not empty.
 */
package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes every Brand in the list, which throws
 * NotSerializableException unless Brand is serializable.
 */
public class SortedBrand implements Serializable{

    @SerializedName("brands")
    @Expose
    private List<Brand> brands = null;
    @SerializedName("letter")
    @Expose
    private String letter;

    public List<Brand> getBrands() {
        return brands;
    }

    public String getLetter() {
        return letter;
    }

    public void setBrands(List<Brand> brands) {
        this.brands = brands;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
