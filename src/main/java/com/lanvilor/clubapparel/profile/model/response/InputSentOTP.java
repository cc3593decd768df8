/*
 * Holds one contact string set by the constructor, with no accessor.
 */
package com.lanvilor.clubapparel.profile.model.response;

public class InputSentOTP {

    public InputSentOTP(String contact) {
        this.contact = contact;
    }

    String contact;
}
