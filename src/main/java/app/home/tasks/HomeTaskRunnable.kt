/*
 * Performs one home-screen action chosen by kind: 0 shows the disconnect interstitial, 1 closes
 * the start drawer, 2 and 3 forward to the activity's connected-state and connecting-state
 * methods, and any other value posts a notification. The interstitial path sets the activity's
 * loading flag and dialog, then hands the asynchronous ad result to InterstitialLoadHandler. The
 * notification path creates its channel where needed and caches the NotificationManager on the
 * activity for later calls.
 */
package app.home.tasks

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.pelderio.v2ray.app.ui.home.MainActivity
import com.pelderio.v2ray.app.utils.ErrorLogger
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.limmooovpn.mehdi.R
import settings.AppSettings

class HomeTaskRunnable(
    private val activity: MainActivity,
    private val kind: Int
) : Runnable {

    // kind selects which task of the home screen this runnable performs
    override fun run() {
        when (kind) {
            0 -> showDisConnectInterstitialAd()
            // Throws if binding is null, and the cast fails unless the root view is a
            // DrawerLayout.
            1 -> (activity.binding!!.root as DrawerLayout).closeDrawer(GravityCompat.START)
            2 -> activity.broadcastConnectedState()
            3 -> activity.showConnectingState()
            else -> notifyPendingForData()
        }
    }

    /**
     * The disconnect ad time is stamped before loading starts, so it is recorded even if the load
     * fails. A missing ad unit makes the !! throw out of run, because nothing in this method
     * catches it.
     */
    private fun showDisConnectInterstitialAd() {
        AppSettings.LAST_DISCONNECT_ADS_TIME.setLong(System.currentTimeMillis())
        val adUnit = AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString()!!
        val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
        // The loading flag and dialog are set before the async load, so they are already in place
        // when InterstitialLoadHandler runs.
        activity.isAdLoading = true
        activity.showConnectionLoadingDialog(0)
        InterstitialAd.load(activity, adUnit, adRequest
            , InterstitialLoadHandler(activity, 3)
        )
    }

    /**
     * Notification channels exist only from API 26, so older devices get an empty channel id,
     * which the system does not use there.
     */
    private fun notifyPendingForData() {
        try {
            val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel("GEM_CONNECT_CH_ID", "GEM_CONNECT_CH_ID", NotificationManager.IMPORTANCE_LOW)
                channel.enableVibration(false)
                channel.setSound(null, null)
                channel.setShowBadge(false)
                if (activity.notificationManager == null) {
                    activity.notificationManager =
                        activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                }
                activity.notificationManager?.createNotificationChannel(channel)
                "GEM_CONNECT_CH_ID"
            } else ""
            val mainPageIntent = Intent(activity, MainActivity::class.java)
            val contentIntent = PendingIntent.getActivity(activity,
                0, mainPageIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val stopIntent = Intent("com.example.app.action.service")
            stopIntent.setPackage("com.example.app")
            stopIntent.putExtra("key", 4)
            PendingIntent.getBroadcast(activity,
                activity.activityRequestCode, stopIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            activity.notificationBuilder = NotificationCompat.Builder(activity, channelId).apply {
                setSmallIcon(R.drawable.ic_vpn_notification)
                setContentTitle(activity.getString(R.string.notification_connection_limit_title))
                setContentText(activity.getString(R.string.notification_connection_limit_content))
                setAutoCancel(true)
                setPriority(2) // PRIORITY_MAX
                setOngoing(true)
                setChannelId(channelId)
                setShowWhen(false)
                setOnlyAlertOnce(true)
                setContentIntent(contentIntent) // Open activity
            }
            // Checked again because below API 26 the branch above never fetched the manager.
            if (activity.notificationManager == null) {
                activity.notificationManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            // The fixed id 121 makes each call replace the same notification, and setOnlyAlertOnce
            // keeps a replacement from alerting again.
            activity.notificationManager?.notify(121, activity.notificationBuilder!!.build())
        } catch (e: Exception) {
            // Any failure here, including a failed service cast, is logged, and nothing is posted.
            ErrorLogger.log(activity.logTag, "addNotification", e, "")
        }

    }

}
