/*
 * Callback that NetworkChangeReceiver calls on each connectivity broadcast, without any details of
 * the change.
 */
package com.pelderio.v2ray.app.utils;

/** Told of each change in the device's connectivity. */
public interface NetworkStateListener {
    void onNetworkStateChanged();
}
