/*
 * Plain service, used when pref_mode is not VPN, that hands starting and stopping the core to
 * V2RayServiceManager.
 */
package com.pelderio.v2ray.app.v2ray.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The proxy-only service (pref_mode other than VPN): runs the core while it is started. */
class V2RayProxyOnlyService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command restarts the core, because startCore first stops one that is already
        // running.
        V2RayServiceManager.startCore(this)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // false means the stop was asked for, so no stop event is posted.
        V2RayServiceManager.stopCore(this, false)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
