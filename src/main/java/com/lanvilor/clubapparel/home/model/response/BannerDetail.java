/*
 * Gson target for one banner entry in the dashboard banner response. Its fields are public and
 * also have getters and setters, except bonusRulePresent, which is read only through the field
 * itself.
 */
package com.lanvilor.clubapparel.home.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Details: BannerDetail modal classes
 */
public class BannerDetail implements Serializable
{

    /**
     * Boxed, so it is null when the JSON omits contactListLimit; unbox it only after a null check.
     */
    @SerializedName("contactListLimit")
    @Expose
    public Integer contactListLimit;
    @SerializedName("content")
    @Expose
    public String content;
    @SerializedName("iconBannerUrl")
    @Expose
    public String iconBannerUrl;
    @SerializedName("selectedBannerUrl")
    @Expose
    public String selectedBannerUrl;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * Primitive boolean: false both when the key is absent and when the server sends false.
     */
    @SerializedName("bonusRulePresent")
    @Expose
    public boolean bonusRulePresent;

    public Integer getContactListLimit() {
        return contactListLimit;
    }

    public String getContent() {
        return content;
    }

    public String getIconBannerUrl() {
        return iconBannerUrl;
    }

    public String getSelectedBannerUrl() {
        return selectedBannerUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContactListLimit(Integer contactListLimit) {
        this.contactListLimit = contactListLimit;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIconBannerUrl(String iconBannerUrl) {
        this.iconBannerUrl = iconBannerUrl;
    }

    public void setSelectedBannerUrl(String selectedBannerUrl) {
        this.selectedBannerUrl = selectedBannerUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
