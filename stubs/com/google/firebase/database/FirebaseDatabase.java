/*
 * Stand-in for the Firebase Realtime Database, which no registry here serves: one in-memory JSON
 * tree per process, addressed by '/'-separated names.
 */
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    // The database's root node is the tree's one member, so that it can be replaced like any node.
    private final JsonObject tree = new JsonObject();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(tree, "root").child(path);
    }
}
