/*
 * Forwards each connectivity broadcast to whatever listener the static field holds at that moment,
 * without reading the intent.
 */
package com.pelderio.v2ray.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands each connectivity change to the listener of the moment. */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    public static NetworkStateListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped.
        if (listener != null) {
            listener.onNetworkStateChanged();
        }
    }
}
