/*
 * Process-wide singleton that owns the one running core and the service hosting it. startV2Ray
 * picks the service class from pref_mode, and that service's onStartCommand calls startCore.
 * startCore builds the core from the selected server's stored config, registers the message
 * receiver, goes foreground, replies 31 and starts the speed ticker. stopCore undoes these steps
 * and replies 12. core and service are set and cleared together, and the receiver and ticker act
 * only while both are set. Everything except the delay measurement runs on the main thread.
 */
package com.pelderio.v2ray.app.v2ray.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.limmooovpn.mehdi.R
import com.pelderio.v2ray.app.utils.AppUtils
import com.pelderio.v2ray.app.utils.ErrorLogger
import com.tencent.mmkv.MMKV
import events.EventBus
import events.StopProxyServiceEvent
import service.ServiceMessenger
import vpncore.VpnCore
import java.util.concurrent.Executors

/**
 * Starts the VPN service on the selected server and runs the core inside it: answers the home
 * screen's messages (1 state, 4 stop, 6 delay) on com.example.vpnclient.action.activity, and
 * publishes the traffic speeds each second while the core runs.
 */
object V2RayServiceManager {
    /**
     * The home screen's receiver reads 11 and 31 as running and 12 and 32 as stopped. 61 carries a
     * delay.
     */
    private const val REPLY_ACTION = "com.example.vpnclient.action.activity"
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One thread keeps delay measurements off the main thread and runs them one at a time.
     */
    private val delayExecutor = Executors.newSingleThreadExecutor()
    private var core: VpnCore? = null
    private var service: Service? = null

    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A message that arrives while no service is set is ignored.
            val running = service ?: return
            when (intent.getIntExtra("key", 0)) {
                1 -> reply(running, if (core?.isRunning == true) 11 else 12)
                4 -> {
                    // stopCore unregisters this receiver before the service stops itself. The
                    // service's onDestroy then finds core null and returns at once.
                    stopCore(running, false)
                    running.stopSelf()
                }
                6 -> core?.let { measured ->
                    delayExecutor.execute {
                        // The measurement blocks on the executor thread. The result is posted back
                        // to the main thread and sent as key 61 with the delay as text.
                        val delay = measured.measureDelay()
                        handler.post { reply(running, 61, delay.toString()) }
                    }
                }
            }
        }
    }

    private val speedTicker = object : Runnable {
        override fun run() {
            // Clearing either core or service ends the loop, because the tick then returns without
            // scheduling itself again.
            val running = service ?: return
            val active = core ?: return
            running.sendBroadcast(Intent("PublishDownloadUploadSpeedIntentFilter").setPackage(running.packageName)
                .putExtra("downloadSpeedText", "↓ " + speed(active.queryStats("downlink")))
                .putExtra("uploadSpeedText", "↑ " + speed(active.queryStats("uplink"))))
            handler.postDelayed(this, 1000)
        }
    }

    /** Starts the VPN service, or the proxy-only one when pref_mode is not VPN. */
    fun startV2Ray(context: Context) {
        // A missing setting means VPN.
        val mode = MMKV.mmkvWithID("SETTING").decodeString("pref_mode") ?: "VPN"
        val serviceClass = if (mode == "VPN") V2RayVpnService::class.java else V2RayProxyOnlyService::class.java
        context.startService(Intent(context, serviceClass))
    }

    /** Runs the selected server's config in the core, for the given service. */
    fun startCore(service: Service) {
        // A second start stops the old core first, using the service that started it when that is
        // known, so only one core ever runs.
        if (core != null) stopCore(this.service ?: service, false)
        // Any exception while reading the stored config or starting the core leads to reply 32 and
        // the service stopping itself, with core and service left null.
        val started = try {
            val key = MMKV.mmkvWithID("MAIN").decodeString("SELECTED_SERVER")
            VpnCore(MMKV.mmkvWithID("SERVER_RAW").decodeString(key)).also { it.start() }
        } catch (e: Exception) {
            ErrorLogger.log("V2RayServiceManager", "startCore", e, "")
            reply(service, 32)
            service.stopSelf()
            return
        }
        // Set only after a successful start, so the receiver and the ticker never see a
        // half-started core.
        core = started
        this.service = service
        if (Build.VERSION.SDK_INT >= 33) {
            AppUtils.registerReceiver(service, messageReceiver, IntentFilter(ServiceMessenger.ACTION))
        } else {
            service.registerReceiver(messageReceiver, IntentFilter(ServiceMessenger.ACTION))
        }
        // Foreground with notification id 1 for as long as the core runs.
        service.startForeground(1, notification(service))
        reply(service, 31)
        service.sendBroadcast(Intent("StartV2rayServiceAndShowNotificationIntentFilter").setPackage(service.packageName))
        // The first speed broadcast comes one second after the start.
        handler.postDelayed(speedTicker, 1000)
    }

    /** Stops the core; a core that stopped without being asked is announced on the event bus. */
    fun stopCore(service: Service, onItsOwn: Boolean) {
        // Returns at once when no core runs. So when onRevoke is followed by onDestroy, the
        // receiver is unregistered only once, and a second unregister would throw.
        val running = core ?: return
        running.stop()
        core = null
        this.service = null
        handler.removeCallbacks(speedTicker)
        service.unregisterReceiver(messageReceiver)
        service.stopForeground(true)
        reply(service, 12)
        // Only V2RayVpnService.onRevoke passes true.
        if (onItsOwn) EventBus.post(StopProxyServiceEvent())
    }

    /**
     * content is null except in delay replies.
     */
    private fun reply(context: Context, key: Int, content: String? = null) {
        context.sendBroadcast(Intent(REPLY_ACTION).setPackage(context.packageName).putExtra("key", key)
            .putExtra("content", content))
    }

    private fun notification(context: Context): Notification {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from API 26 on, and creating the same channel id again does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel("VPN_SERVICE_CH", "VPN", NotificationManager.IMPORTANCE_LOW))
        }
        return NotificationCompat.Builder(context, "VPN_SERVICE_CH")
            .setSmallIcon(R.drawable.ic_vpn_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.connected))
            .setOngoing(true)
            .build()
    }

    /**
     * Base 1024: 1023 gives "1023 B/s", 1536 gives "1.5 KB/s" and 3145728 gives "3.0 MB/s".
     * String.format uses the default locale, so the decimal mark can be a comma.
     */
    private fun speed(bytesPerSecond: Long): String = when {
        bytesPerSecond < 1024 -> "$bytesPerSecond B/s"
        bytesPerSecond < 1024 * 1024 -> String.format("%.1f KB/s", bytesPerSecond / 1024.0)
        else -> String.format("%.1f MB/s", bytesPerSecond / (1024.0 * 1024.0))
    }
}
