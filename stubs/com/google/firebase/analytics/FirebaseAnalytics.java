// Stand-in for the Firebase Analytics class FirebaseAnalytics (not available here): records events locally; only the members the project uses.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Context appContext;
    /** Names of the logged events, in order. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics(Context appContext) {
        this.appContext = appContext;
    }

    /** One instance per application (a new Application, e.g. in the next test, starts with no events). */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (instance == null || instance.appContext != app) {
            instance = new FirebaseAnalytics(app);
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only the name is kept and params are dropped, while Firebase Analytics queues the event
        // with its parameters for upload.
        events.add(name);
    }
}
