// Stand-in for Realm (native engine cannot run under Robolectric): base class of stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
