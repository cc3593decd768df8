// Stand-in for Realm (native engine cannot run under Robolectric): an in-memory store per file name, kept for the process.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, List<RealmModel>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final List<RealmModel> store;
    private boolean closed;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            List<RealmModel> objects = STORES.get(configuration.getRealmFileName());
            if (objects == null) {
                objects = new ArrayList<>();
                STORES.put(configuration.getRealmFileName(), objects);
            }
            store = objects;
        }
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) before using Realm.");
        }
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public void beginTransaction() {
        checkOpen();
        inTransaction = true;
    }

    /**
     * Unlike Realm, which throws when no write transaction is open, this only clears the flag.
     */
    public void commitTransaction() {
        checkOpen();
        inTransaction = false;
    }

    public void cancelTransaction() {
        inTransaction = false;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Unlike Realm, which returns a managed copy, this stores and returns the caller's own object,
     * so later edits to it show in every query.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (store) {
            store.add(object);
        }
        return object;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        List<E> matches = new ArrayList<>();
        synchronized (store) {
            for (RealmModel object : store) {
                if (clazz.isInstance(object)) {
                    matches.add(clazz.cast(object));
                }
            }
        }
        return new RealmQuery<>(this, matches);
    }

    void remove(List<? extends RealmModel> objects) {
        synchronized (store) {
            store.removeAll(objects);
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }
}
