/*
 * Stand-in for the Firebase Realtime Database's DatabaseReference: a path in the in-memory tree
 * of FirebaseDatabase. setValue stores an object's JSON there (through Gson), replacing what was
 * there; a single-value listener hears the node on the main thread after the call returns.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class DatabaseReference {
    private final JsonObject tree;
    private final String path;

    DatabaseReference(JsonObject tree, String path) {
        this.tree = tree;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(tree, path + "/" + name);
    }

    public void setValue(Object value) {
        JsonElement json = new Gson().toJsonTree(value);
        String[] names = names();
        JsonObject parent = tree;
        for (int i = 0; i < names.length - 1; i++) {
            if (!(parent.get(names[i]) instanceof JsonObject)) {
                parent.add(names[i], new JsonObject());
            }
            parent = parent.getAsJsonObject(names[i]);
        }
        if (json.isJsonNull()) {
            parent.remove(names[names.length - 1]);
        } else {
            parent.add(names[names.length - 1], json);
        }
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        JsonElement node = tree;
        for (String name : names()) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(name) : null;
        }
        JsonElement value = node == null || node.isJsonNull() || node.equals(new JsonObject()) ? null : node.deepCopy();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(value)));
    }

    private String[] names() {
        return path.replaceAll("^/+|/+$", "").split("/+");
    }
}
