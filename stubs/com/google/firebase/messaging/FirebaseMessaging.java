// Stand-in for the Firebase class FirebaseMessaging (not available here): the token is made on the device (random, kept), since no Google server answers here; only the members the project uses.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {
    public static s7.b_2 k = new s7.b_2();

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "firebase-messaging-standin");
        thread.setDaemon(true);
        return thread;
    });
    private static FirebaseMessaging instance;

    private final x8.g_2 app;
    /** Runs tasks on one background thread. */
    public final Executor f = BACKGROUND;

    private FirebaseMessaging(x8.g_2 app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(x8.g_2 app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /** The device token: made once (random UUID) and kept in SharedPreferences "firebase_messaging_standin", key "token". */
    public synchronized String blockingGetToken() {
        SharedPreferences prefs = app.context.getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
