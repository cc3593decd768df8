// Stand-in for Realm (native engine cannot run under Robolectric): a failed Realm operation.
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }
}
