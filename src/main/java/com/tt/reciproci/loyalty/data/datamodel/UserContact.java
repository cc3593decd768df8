/*
 * Holds one phone contact for display: a name, a primary number, a Bitmap picture, a selection
 * flag and a list of mobile numbers that only grows.
 */
package com.tt.reciproci.loyalty.data.datamodel;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserContact {
  private  String number;
  private  String name;
  private Bitmap imageUrl;
    public boolean isTick() {
        return isTick;
    }

    public void setTick(boolean tick) {
        isTick = tick;
    }

    /**
     * Selection flag that starts false until setTick changes it.
     */
    private   boolean isTick=false;

    public Bitmap getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Bitmap imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    @SerializedName("mobileNumbers")
    @Expose
    private List<String> mobileNumbers = new ArrayList<>();

    /**
     * Returns the live list, so changes the caller makes to it show up here.
     */
    public List<String> getMobileNumbers() {
        return mobileNumbers;
    }

    /**
     * Appends one number instead of replacing the list. Calling it with "a" and then "b" keeps
     * both, and duplicates are kept too.
     */
    public void setMobileNumbers(String mobileNumber) {

        this.mobileNumbers.add(mobileNumber);
    }
}
