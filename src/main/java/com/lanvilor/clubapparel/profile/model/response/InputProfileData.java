/*
 * Pairs a key string with a value string, both set by the constructor.
 */
package com.lanvilor.clubapparel.profile.model.response;

public class InputProfileData {

    public InputProfileData(String key, String value) {
        this.value = value;
        this.key = key;
    }

    String key;
    String value;
}
