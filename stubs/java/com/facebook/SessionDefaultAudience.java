// Stand-in for the Facebook SDK 3.x SessionDefaultAudience (not in the facebook-core 5 used here): only the members the app calls.
package com.facebook;

/** Who sees what the app posts for the user. */
public enum SessionDefaultAudience {
    FRIENDS
}
