/*
 * Reacts to VPN status broadcasts for the home activity, with the constructor's kind choosing
 * which handler onReceive runs. Kind 0 shows the connected state, 1 starts a connection, 2 handles
 * keyed service messages, 3 clears the saved status and chooses between stopping, restarting the
 * service or waiting, 4 resets to the disconnected state, 5 updates the speed labels, and any
 * other value updates the timer. Handlers read and write the activity's public fields and
 * AppSettings directly, so retry state (lastServerIndex, pendingLocation), speed and timer values
 * are shared with the activity. Exceptions inside the try blocks are logged through ErrorLogger
 * and not rethrown.
 */
package app.home.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.ui.binding.MainActivityBinding;
import com.pelderio.v2ray.app.ui.cv.TextViewBold;
import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.utils.ErrorLogger;
import core.V2rayServiceController;
import settings.AppSettings;

import java.util.Arrays;

import kotlin.text.StringsKt;

public final class HomeBroadcastReceiver extends BroadcastReceiver {

    /**
     * Fixed per instance, so each receiver always runs the same branch of onReceive.
     */
    public final int kind;
    public final MainActivity activity;

    public HomeBroadcastReceiver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                rd.h_2.h("context", context);
                rd.h_2.h("intent", intent);
                mainActivity.showConnectedState();
                return;
            case 1:
                rd.h_2.h("context", context);
                rd.h_2.h("intent", intent);
                mainActivity.connectV2ray();
                return;
            case 2:
                // A null intent gives a null key, which matches no branch and ends the case; a
                // missing extra defaults to 0, which also matches none.
                Integer valueOf = intent != null ? Integer.valueOf(intent.getIntExtra("key", 0)) : null;
                // Keys 11, 12 and 31 go straight to the return with no work; only 32 and 61 reach
                // further code.
                if ((valueOf == null || valueOf.intValue() != 11) && (valueOf == null || valueOf.intValue() != 12) && (valueOf == null || valueOf.intValue() != 31)) {
                    if (valueOf != null && valueOf.intValue() == 32) {
                        AppSettings.IS_AUTO_CONNECT_ENABLED.getBoolean(false);
                    } else if (valueOf != null && valueOf.intValue() == 61) {
                        try {
                            String stringExtra = intent.getStringExtra("content");
                            // A missing content extra becomes -1 and is treated below as a failed
                            // ping; non-numeric text throws NumberFormatException, lands in the
                            // catch and leaves the previous speed in place.
                            mainActivity.selectedServerSpeed = stringExtra != null ? Long.parseLong(stringExtra) : -1;
                            rd.h_2.h("log", "realConfigPing : " + mainActivity.selectedServerSpeed);
                            long j = mainActivity.selectedServerSpeed;
                            // Example: content "6000" stops the connection and shows the exit
                            // dialog, while "5999" is handled as a success.
                            if (j == -1 || j >= 6000) {
                                mainActivity.sendStopBroadcast();
                                AppSettings.IS_AUTO_CONNECT_ENABLED.getBoolean(false);
                                MainActivity.showExitDialog(mainActivity);
                            } else {
                                // Clearing the retry cursor and pending location on success means
                                // a later server switch starts again from index 0.
                                mainActivity.lastServerIndex = -1;
                                mainActivity.pendingLocation = null;
                                if (AppSettings.SHOW_ADMOB_ADS.getBoolean() && AppSettings.INT_CON_ACTIVE.getBoolean()) {
                                    String string = AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.getString();
                                    // The interstitial path needs a non-empty ad unit and no ad
                                    // shown or pending; otherwise control falls to the plain
                                    // connected broadcast below.
                                    if (!(string == null || string.length() == 0) && !mainActivity.isAdDisplayed && !mainActivity.isWaitingConnectAd) {
                                        if (AppSettings.LOAD_ADS_BY_VPN.getBoolean()) {
                                            // This path returns without sending the connected
                                            // broadcast itself.
                                            MainActivity.loadConnectInterstitial(mainActivity);
                                            return;
                                        } else {
                                            mainActivity.broadcastConnectedState();
                                            MainActivity.startConnectionStatusActivity(mainActivity, true);
                                            return;
                                        }
                                    }
                                }
                                mainActivity.broadcastConnectedState();
                            }
                        } catch (Exception e) {
                            ErrorLogger.log("ConnectingActivity", "mMsgReceiver", e, "");
                        }
                    }
                }
                return;
            case 3:
                rd.h_2.h("context", context);
                rd.h_2.h("intent", intent);
                try {
                    // The saved status is set false before any branch is chosen, whatever path
                    // follows.
                    AppSettings.CONNECTION_STATUS.setBoolean(Boolean.FALSE);
                    if (AppSettings.SHOW_ADMOB_ADS.getBoolean()) {
                        if (AppSettings.LOAD_ADS_BY_VPN.getBoolean()) {
                            if (com.pelderio.v2ray.app.utils.AppUtils.isNetworkAvailable(mainActivity)) {
                                Object obj = mainActivity.getMainViewModel().getRunningState().getValue();
                                // Only a running state equal to TRUE takes the stop or restart
                                // paths; null, false or no network fall through to the connected
                                // broadcast.
                                if (rd.h_2.a(obj, Boolean.TRUE)) {
                                    // While the activity is paused, retry state is cleared and a
                                    // stop-and-disconnect broadcast is sent instead of a restart.
                                    if (mainActivity.isPaused) {
                                        mainActivity.lastServerIndex = -1;
                                        mainActivity.pendingLocation = null;
                                        mainActivity.sendBroadcast(new Intent("StopV2rayServiceAndDisconnectIntentFilter"));
                                        return;
                                    } else if (mainActivity.selectedLocation == null) {
                                        mainActivity.sendStopBroadcast();
                                        return;
                                    } else {
                                        V2rayServiceController.startService(mainActivity, 6);
                                        return;
                                    }
                                }
                            }
                            mainActivity.broadcastConnectedState();
                        } else if (mainActivity.selectedLocation == null) {
                            mainActivity.sendStopBroadcast();
                        } else {
                            V2rayServiceController.startService(mainActivity, 6);
                        }
                    } else {
                        // With ads turned off, the work is handed to HomeTaskRunnable with kind 2
                        // on the main thread one second later.
                        new Handler(Looper.getMainLooper()).postDelayed(new HomeTaskRunnable(mainActivity, 2), 1000);
                    }
                } catch (Exception e2) {
                    ErrorLogger.log(mainActivity.logTag, "onReceive", e2, "startV2rayServiceAndShowNotificationIntentFilter BroadcastReceiver");
                }
                return;
            case 4:
                rd.h_2.h("context", context);
                rd.h_2.h("intent", intent);
                // The reset values are persisted before the UI switches, so anything reading
                // AppSettings afterwards sees a zero timer.
                AppSettings.CONNECTION_TIMER.setInt(0);
                AppSettings.CONNECTION_STATUS.setBoolean(Boolean.TRUE);
                AppSettings.SMART_VPN_CONNECTED.setBoolean(Boolean.FALSE);
                mainActivity.selectedServerSpeed = 0L;
                mainActivity.showDisconnectedState();
                return;
            case 5:
                rd.h_2.h("context", context);
                rd.h_2.h("intent", intent);
                try {
                    String stringExtra2 = intent.getStringExtra("downloadSpeedText");
                    rd.h_2.d(stringExtra2);
                    mainActivity.downloadSpeedText = stringExtra2;
                    String stringExtra3 = intent.getStringExtra("uploadSpeedText");
                    rd.h_2.d(stringExtra3);
                    mainActivity.uploadSpeedText = stringExtra3;
                    String str = mainActivity.downloadSpeedText;
                    // Keeps the text after the first arrow and strips spaces, so "↓ 1.2 MB/s"
                    // becomes "1.2MB/s"; with no arrow, indexOf gives -1 and the whole string is
                    // kept.
                    String obj2 = StringsKt.trim((CharSequence) str.substring(str.indexOf("↓") + 1, mainActivity.downloadSpeedText.length())).toString();
                    String str2 = mainActivity.uploadSpeedText;
                    String obj3 = StringsKt.trim((CharSequence) str2.substring(str2.indexOf("↑") + 1, mainActivity.uploadSpeedText.length())).toString();
                    MainActivityBinding mainActivityBinding = mainActivity.binding;
                    rd.h_2.d(mainActivityBinding);
                    ((TextViewBold) mainActivityBinding.tvUploadSpeed).setText(obj3.replace(" ", ""));
                    MainActivityBinding mainActivityBinding2 = mainActivity.binding;
                    rd.h_2.d(mainActivityBinding2);
                    ((TextViewBold) mainActivityBinding2.tvDownloadSpeed).setText(obj2.replace(" ", ""));
                } catch (Exception e3) {
                    ErrorLogger.log(mainActivity.logTag, "onReceive", e3, "updateSpeedPublish BroadcastReceiver");
                }
                return;
            default:
                rd.h_2.h("context", context);
                rd.h_2.h("intent", intent);
                try {
                    mainActivity.timerSeconds = intent.getIntExtra("com.example.vpnclient.timeExtra", 0);
                    MainActivityBinding mainActivityBinding3 = mainActivity.binding;
                    rd.h_2.d(mainActivityBinding3);
                    TextViewBold textViewBold = (TextViewBold) mainActivityBinding3.tvConnectionTimer;
                    int i2 = mainActivity.timerSeconds;
                    // Hours wrap at one day: 3725 seconds shows 01:02:05, and 90061 seconds wraps
                    // to 3661 and shows 01:01:01.
                    int i3 = i2 % 86400;
                    int i4 = i3 / 3600;
                    int i5 = i3 % 3600;
                    int i6 = i5 / 60;
                    String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i4), Integer.valueOf(i6), Integer.valueOf(i5 % 60)}, 3));
                    rd.h_2.f("format(...)", format);
                    textViewBold.setText(format);
                    AppSettings appSettings = AppSettings.USER_CONNECTION_LIMIT;
                    // Falls back to 30 minutes when no limit is set
                    int intValue = appSettings.getInt() != 0 ? appSettings.getInt() : 1800;
                    // The limit check uses the unwrapped count, so a session longer than a day
                    // still ends even though the label wrapped; with the 1800 default, second 1801
                    // triggers it.
                    if (mainActivity.timerSeconds > intValue) {
                        mainActivity.showDisconnectedState();
                        // HomeTaskRunnable with kind 4 runs 1.5 seconds after the UI has switched
                        // to disconnected.
                        new Handler(Looper.getMainLooper()).postDelayed(new HomeTaskRunnable(mainActivity, 4), 1500);
                    }
                } catch (Exception e4) {
                    ErrorLogger.log(mainActivity.logTag, "onReceive", e4, "updateTime BroadcastReceiver");
                }
                return;
        }
    }
}
