/*
 * Counts connection seconds on the main looper. onStartCommand seeds the count from the intent
 * extra and schedules a tick one second later. Each tick adds one, stores the count in the
 * settings, broadcasts it to this package only, and schedules itself again. Starting the service
 * again resets the count instead of adding a second loop.
 */
package com.pelderio.v2ray.app.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import settings.AppSettings;

/**
 * Counts the seconds of the connection from the value it is started with, keeps them in
 * CONNECTION_TIMER and broadcasts each tick.
 */
public final class ConnectionTimerService extends Service {
    public static final String TIME_EXTRA = "com.example.vpnclient.timeExtra";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int seconds;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds++;
            AppSettings.CONNECTION_TIMER.setInt(seconds);
            sendBroadcast(new Intent("com.example.vpnclient.timerUpdated").setPackage(getPackageName())
                    .putExtra(TIME_EXTRA, seconds));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removes any pending tick first, so a repeated start never leaves two loops counting
        // twice as fast.
        handler.removeCallbacks(tick);
        // A null intent or a missing extra starts at zero. An extra of 120 makes the first
        // broadcast, one second later, carry 121.
        seconds = intent != null ? intent.getIntExtra(TIME_EXTRA, 0) : 0;
        handler.postDelayed(tick, 1000);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Ends the loop so the Handler holds no reference to the service after it is destroyed.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
