package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseApp (its servers cannot be had here): one default app, whose
 * options name the in-memory realtime database of stubs/com/google/firebase/database.
 */
public class FirebaseApp {
    private static final FirebaseApp DEFAULT_APP =
            new FirebaseApp(new FirebaseOptions("https://default-rtdb.local"));

    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    public static FirebaseApp getInstance() {
        return DEFAULT_APP;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
