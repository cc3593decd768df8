/*
 * Wraps one device token, set only by the constructor, with no getters or setters.
 */
package com.lanvilor.clubapparel.home.model.request;

/**
 * Details: InputLogoutRequestModel modal classes
 */

public class InputLogoutRequestModel {
    String deviceToken;

    public InputLogoutRequestModel(String token) {
        deviceToken = token;
    }
}
