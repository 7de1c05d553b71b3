/*
 * VpnService whose lifecycle drives V2RayServiceManager: a start runs the core, and a revoke or
 * destroy stops it.
 */
package com.pelderio.v2ray.app.v2ray.service

import android.content.Intent
import android.net.VpnService

/** The VPN service: runs the core while it is started. */
class V2RayVpnService : VpnService() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        V2RayServiceManager.startCore(this)
        return START_NOT_STICKY
    }

    /** The user or another VPN app took the VPN away. */
    override fun onRevoke() {
        // true posts the stop event, because the app didn't ask for this stop. The later onDestroy
        // finds no core and does nothing.
        V2RayServiceManager.stopCore(this, true)
        stopSelf()
    }

    override fun onDestroy() {
        V2RayServiceManager.stopCore(this, false)
        super.onDestroy()
    }
}
