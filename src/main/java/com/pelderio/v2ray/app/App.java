/*
 * Application subclass that stores itself in a static field when the process starts and
 * initializes MMKV and Firebase before any activity or service runs.
 */
package com.pelderio.v2ray.app;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.google.firebase.FirebaseApp;

/**
 * The application: keeps its own context for code that has none, holds the UI language, and starts
 * the stores the screens read.
 */
public final class App extends Application {
    public static App appContext;
    public static String languageCode = "en";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code without its own context can use it once onCreate has run.
        appContext = this;
        MMKV.initialize(this);
        FirebaseApp.initializeApp(this);
    }
}
