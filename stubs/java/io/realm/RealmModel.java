// Stand-in for Realm (io.realm:realm-android-library; its native engine cannot run under Robolectric): marker of stored models.
package io.realm;

public interface RealmModel {
}
