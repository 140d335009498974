/*
 * Stand-in for the Firebase Realtime Database, which no registry here serves: one in-memory JSON
 * tree per process, addressed by '/'-separated names.
 */
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    final JsonObject root = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(root, "").child(path);
    }
}
