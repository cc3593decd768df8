// Stand-in for Realm (native engine cannot run under Robolectric): an unrecoverable Realm failure.
package io.realm.exceptions;

public class RealmError extends Error {
    public RealmError(String message) {
        super(message);
    }
}
