/*
 * Holds one PIN string set by the constructor; the package-private field has no getter or setter.
 */
package com.lanvilor.clubapparel.profile.model.request;

public class InputPinVerify {

    public InputPinVerify(String pin) {
        this.pin = pin;
    }

    String pin;
}
