/*
 * Two stateless system helpers: a connectivity check through ConnectivityManager, and receiver
 * registration with the not-exported flag.
 */
package com.pelderio.v2ray.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The app's system helpers: the network check and receiver registration on API 33 and later. */
public final class AppUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline. A network that exists but
        // is still connecting also returns false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Registers a receiver for this app's own and the system's broadcasts only. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // V2RayServiceManager calls this only on API 33 and later, where RECEIVER_NOT_EXPORTED
        // exists, and uses the plain call on older releases.
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
