/*
 * Gson model of a body-size chart. The root keeps a list of BodySize entries, each with a category
 * string and separate lists of Male and Female entries. Each of those holds a region string plus
 * lists of number and letter size strings. Any list the JSON omits or sets to null stays null
 * rather than empty, so readers must null-check at every level before iterating.
 */
package com.lanvilor.clubapparel.profile.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BodyMeasureMentModel {

    /**
     * The root list has a getter but no setter, so only deserialization fills it; the getter
     * returns the held list, not a copy.
     */
    @SerializedName("bodySize")
    @Expose
    private List<BodySize> bodySize = null;

    public List<BodySize> getBodySize() {
        return bodySize;
    }

    /**
     * Male is declared as an inner class while Female and BodySize are static, so new Male() needs
     * an enclosing BodyMeasureMentModel. Otherwise Male and Female carry the same fields and JSON
     * keys.
     */
    public class Male {

        @SerializedName("region")
        @Expose
        private String region;
        /**
         * number and letter are separate lists; nothing here links an entry in one to the same
         * index in the other or requires equal lengths.
         */
        @SerializedName("number")
        @Expose
        private List<String> number = null;
        @SerializedName("letter")
        @Expose
        private List<String> letter = null;

        public List<String> getLetter() {
            return letter;
        }

        public List<String> getNumber() {
            return number;
        }

        public String getRegion() {
            return region;
        }


        public void setLetter(List<String> letter) {
            this.letter = letter;
        }

        public void setNumber(List<String> number) {
            this.number = number;
        }

        public void setRegion(String region) {
            this.region = region;
        }

    }

    public static class Female {

        @SerializedName("region")
        @Expose
        private String region;
        @SerializedName("number")
        @Expose
        private List<String> number = null;
        @SerializedName("letter")
        @Expose
        private List<String> letter = null;


        public List<String> getLetter() {
            return letter;
        }

        public List<String> getNumber() {
            return number;
        }

        public String getRegion() {
            return region;
        }


        public void setLetter(List<String> letter) {
            this.letter = letter;
        }

        public void setNumber(List<String> number) {
            this.number = number;
        }

        public void setRegion(String region) {
            this.region = region;
        }

    }

    public static class BodySize {

        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("male")
        @Expose
        private List<Male> male = null;
        @SerializedName("female")
        @Expose
        private List<Female> female = null;

        public String getCategory() {
            return category;
        }

        public List<Female> getFemale() {
            return female;
        }

        public List<Male> getMale() {
            return male;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setFemale(List<Female> female) {
            this.female = female;
        }

        public void setMale(List<Male> male) {
            this.male = male;
        }


    }
}
