package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for Firebase's DatabaseReference: one path of the in-memory database. As with the real
 * library, a value listener hears the current value when added and again on every change, on the
 * main thread, until it is removed.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listenersOf(path).add(listener);
        deliver(listener, database.values.get(path));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listenersOf(path).remove(listener);
    }

    /** Only tests call this: it plays the part of the server side writing the value. */
    public void setValue(Object value) {
        database.values.put(path, value);
        for (ValueEventListener listener : new ArrayList<>(database.listenersOf(path))) {
            deliver(listener, value);
        }
    }

    private void deliver(ValueEventListener listener, Object value) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (database.listenersOf(path).contains(listener))
                listener.onDataChange(new DataSnapshot(value));
        });
    }
}
