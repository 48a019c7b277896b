package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseOptions: only the realtime database URL.
 */
public class FirebaseOptions {
    private final String databaseUrl;

    public FirebaseOptions(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
    }
}
