// Stand-in for Firebase's FirebaseApp (not available here); only the members the project uses.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    /** The application context. */
    public final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app; IllegalStateException when initializeApp(Context) has not been called. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized; call FirebaseApp.initializeApp(context) first.");
        }
        return defaultApp;
    }

    /** Initialises the default app once per application (Application.onCreate calls it). */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        // Firebase keeps its first default app for the whole process, but here a call with a
        // different application context replaces it.
        if (defaultApp == null || defaultApp.context != app) {
            defaultApp = new FirebaseApp(app);
        }
        return defaultApp;
    }
}
