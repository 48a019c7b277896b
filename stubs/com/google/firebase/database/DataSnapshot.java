package com.google.firebase.database;

/**
 * Stand-in for Firebase's DataSnapshot: the value of one path at one moment.
 */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
