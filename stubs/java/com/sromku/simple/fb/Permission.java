// Stand-in for simple-fb's Permission (com.sromku.simple.fb, not served): only the members the app calls.
package com.sromku.simple.fb;

/** Facebook permissions the app asks for. */
public enum Permission {
    PUBLIC_PROFILE, USER_FRIENDS, EMAIL, PUBLISH_ACTION;

    /** Whether a permission is for reading or for publishing. */
    public enum Type {
        READ, PUBLISH
    }
}
