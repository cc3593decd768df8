// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore, not served): only the members the app calls.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

/** An in-process document store: collections of documents keyed by generated ids. */
public class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, CollectionReference> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public synchronized CollectionReference collection(String collectionPath) {
        CollectionReference collection = collections.get(collectionPath);
        if (collection == null) {
            collection = new CollectionReference(collectionPath);
            collections.put(collectionPath, collection);
        }
        return collection;
    }
}
