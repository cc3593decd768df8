package com.lanvilor.clubapparel.brand.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of BrandCategories.json: the brand categories and the countries the brand filter
 * offers. Both lists stay null when their key is missing.
 */
public class BrandCategories {

    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;
    @SerializedName("countries")
    @Expose
    private List<Country> countries = null;

    public List<Category> getCategories() {
        return categories;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }
}
