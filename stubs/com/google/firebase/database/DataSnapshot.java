/*
 * One parsed JSON node; getValue(String.class) turns any value into text with String.valueOf,
 * whereas Firebase rejects a value that is not a string.
 */
package com.google.firebase.database;

import org.json.JSONObject;

/** Stand-in for Firebase's DataSnapshot: one node's JSON value. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        Object child = value instanceof JSONObject ? ((JSONObject) value).opt(path) : null;
        return new DataSnapshot(child);
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        return type == String.class ? type.cast(String.valueOf(value)) : type.cast(value);
    }
}
