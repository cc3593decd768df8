/*
 * Describes one country by name code, display name, phone code and flag drawable resource id.
 */
package com.lanvilor.clubapparel.loginregistration.model.response;

public class CountriesFlagModel {

   private String nameCode;

    private String phoneCode;

    private String name;

    /**
     * Package-visible with no getter, so only same-package code reads it.
     */
    int flagResID;


    /**
     * Argument order is name code, name, phone code, flag id, unlike the field order.
     */
    public CountriesFlagModel(String nameCode, String name, String phoneCode, int flagResID) {
        this.nameCode = nameCode;
        this.phoneCode = phoneCode;
        this.name = name;
        this.flagResID = flagResID;
    }

    public String getName() {
        return name;
    }

    public String getNameCode() {
        return nameCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    /**
     * Only the name can change after construction.
     */
    public void setName(String name) {
        this.name = name;
    }
}
