/*
 * Each call starts its own thread and makes one HTTP GET, so onDataChange or onCancelled fires at
 * most once per listener. Firebase instead keeps delivering later changes until the listener is
 * removed. A read or parse failure reaches onCancelled with the exception's text as the message.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Firebase's DatabaseReference: addValueEventListener reads the node once, off the
 * main thread, and hands its value to the listener on the main thread, or an error when it can't
 * be read.
 */
public class DatabaseReference {
    private final String base;
    private final String path;

    DatabaseReference(String base, String path) {
        this.base = base;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Object value = read();
                main.post(() -> listener.onDataChange(new DataSnapshot(value)));
            } catch (IOException | JSONException e) {
                main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
            }
        }).start();
        return listener;
    }

    private Object read() throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path + ".json").openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + path);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            return new JSONTokener(body.toString("UTF-8")).nextValue();
        } finally {
            connection.disconnect();
        }
    }
}
