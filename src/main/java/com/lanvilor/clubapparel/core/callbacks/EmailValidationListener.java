/*
 * Callback with two hooks, one for a valid email, one for an invalid one.
 */
package com.lanvilor.clubapparel.core.callbacks;

public interface EmailValidationListener {
    public void onValidEmail();
    public void onInvalidEmail();
}
