// Stand-in for Realm (native engine cannot run under Robolectric): the managed-object proxy interface.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
