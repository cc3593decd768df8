// Stand-in for Realm (native engine cannot run under Robolectric): the objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, List<E> objects) {
        super(objects);
        this.realm = realm;
    }

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        realm.remove(new ArrayList<>(this));
        clear();
        return any;
    }
}
