// Stand-in for Firebase A/B Testing's AbtException (com.google.firebase:firebase-abt, not served).
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
