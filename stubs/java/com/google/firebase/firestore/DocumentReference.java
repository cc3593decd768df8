// Stand-in for Cloud Firestore's DocumentReference (com.google.firebase:firebase-firestore, not served).
package com.google.firebase.firestore;

public class DocumentReference {

    private final String path;
    private final String id;

    DocumentReference(String path, String id) {
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

}
