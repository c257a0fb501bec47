package com.google.firebase.database;

/**
 * Stand-in for Firebase Realtime Database (not served): the database is read over HTTP from the
 * local stand-in server, one JSON document per node, as Firebase's REST API serves it
 * (GET <base><path>.json). The base is the system property standin.database, by default the
 * stand-in server's database/ folder.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        String base = System.getProperty("standin.database", "http://127.0.0.1:"
                + System.getProperty("standin.port", "8765") + "/database/");
        return new DatabaseReference(base, path);
    }
}
