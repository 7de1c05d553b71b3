/*
 * Receives full-screen events from a Google Mobile Ads interstitial and turns each one into
 * follow-up work on the activity that showed it. The kind field picks the branch in every handler.
 * host is cast to MainActivity or SplashActivity to match kind, so a mismatched pair fails with
 * ClassCastException on the first event. Dismissal and failure to show clear the host's stored ad
 * and then move the app on, for example by connecting, broadcasting a state, opening the server
 * list or leaving the splash screen. Clicks and the shown event only update or broadcast state and
 * never open a screen.
 */
package app.home.tasks;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.v2ray.app.App;
import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.servers.ServerActivity;
import com.pelderio.v2ray.app.ui.splash.SplashActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import settings.AppSettings;

public final class AdCallback extends FullScreenContentCallback {
    /**
     * Activity that showed the ad; every handler casts it to the class that kind implies, so both
     * must be chosen together at construction.
     */
    public final AppCompatActivity host;
    /** Ad slot served: 0 disconnect, 1 connect, 2 server list (MainActivity), any other the splash screen. */
    public final int kind;

    public AdCallback(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onAdClicked() {
        int kind = this.kind;
        AppCompatActivity host = this.host;
        // A click clears the stored ad but opens no screen. For kind 0 it also marks that no ad is
        // on screen, and it rebroadcasts the connected state only when shouldShowDisconnectAd
        // holds.
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                // An interstitial from this SDK can be shown once, so the host drops its reference
                // here and in the other handlers.
                mainActivity.disconnectInterstitialAd = null;
                mainActivity.isAdDisplayed = false;
                if (mainActivity.shouldShowDisconnectAd()) {
                    mainActivity.broadcastConnectedState();
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity1 = (MainActivity) host;
                mainActivity1.connectInterstitialAd = null;
                mainActivity1.sendStopBroadcast();
                return;
            case 2:
                MainActivity mainActivity2 = (MainActivity) host;
                mainActivity2.smartInterstitialAd = null;
                mainActivity2.resetSmartVpnState();
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) host;
                splashActivity.interstitialAd = null;
                return;
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        int kind = this.kind;
        AppCompatActivity host = this.host;
        // Each kind clears its ad field first and then runs the next step for that slot.
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.isAdDisplayed = false;
                mainActivity.disconnectInterstitialAd = null;
                // With LOAD_ADS_BY_VPN false, dismissal only calls connectV2ray. When it is true,
                // shouldShowDisconnectAd picks one of two paths: rebroadcast the connected state
                // and open the status screen with true, or send the stop broadcast and open no
                // screen.
                if (AppSettings.LOAD_ADS_BY_VPN.getBoolean()) {
                    if (mainActivity.shouldShowDisconnectAd()) {
                        mainActivity.broadcastConnectedState();
                        MainActivity.startConnectionStatusActivity(mainActivity, true);
                        return;
                    }
                    mainActivity.sendStopBroadcast();
                    return;
                }
                mainActivity.connectV2ray();
                return;
            case 1:
                MainActivity mainActivity2 = (MainActivity) host;
                mainActivity2.connectInterstitialAd = null;
                mainActivity2.sendStopBroadcast();
                // Kind 1 always opens the status screen, passing false and only after the stop
                // broadcast, whereas kind 0 passes true.
                MainActivity.startConnectionStatusActivity(mainActivity2, false);
                return;
            case 2:
                MainActivity mainActivity3 = (MainActivity) host;
                mainActivity3.smartInterstitialAd = null;
                mainActivity3.resetSmartVpnState();
                // Example: dismissing kind 2 clears smartInterstitialAd, resets the smart VPN
                // state and then opens ServerActivity from the main screen.
                mainActivity3.startActivity(new Intent(mainActivity3, (Class<?>) ServerActivity.class));
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) host;
                splashActivity.interstitialAd = null;
                // The splash slot proceeds to the main screen both here and when the ad fails to
                // show.
                splashActivity.openMainScreen();
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        int kind = this.kind;
        AppCompatActivity host = this.host;
        // Kinds 2 and splash navigate exactly as on dismissal, kind 1 sends the stop broadcast
        // without the status screen, and kind 0 follows its own rules below. Kinds 0, 2 and splash
        // also report the error to Firebase Analytics.
        switch (kind) {
            case 0:
                rd.h_2.h("adError", adError);
                // The detail text has the form "domain: D, code: C, message: M"; domain D, code 3
                // and message M give the logged value "ByVPN - Error: domain: D, code: 3, message:
                // M".
                StringBuilder sb = new StringBuilder("domain: ");
                sb.append(adError.getDomain());
                sb.append(", code: ");
                sb.append(adError.getCode());
                sb.append(", message: ");
                String message = adError.getMessage();
                sb.append(message);
                String errorText = sb.toString();
                rd.h_2.h("detail", "ByVPN - Error: " + errorText);
                App app = App.appContext;
                // If App.appContext is not set, the handler throws here, before logging or
                // clearing any ad state.
                if (app == null) {
                    rd.h_2.H("appContext");
                    throw null;
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(app);
                Bundle bundle = new Bundle();
                bundle.putString("label", "Interstitial");
                bundle.putString("detail", "ByVPN - Error: " + errorText);
                // All three failing kinds use the same event name, the label Interstitial and the
                // same detail format, so the events carry no field naming the slot.
                firebaseAnalytics.logEvent("IntConAdFailedToShowFullScreenContent1.8", bundle);
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.isAdDisplayed = false;
                mainActivity.disconnectInterstitialAd = null;
                // Unlike dismissal, failure to show ignores LOAD_ADS_BY_VPN. While the activity is
                // in the background it only clears state and sends neither broadcast.
                if (!mainActivity.isInBackground) {
                    if (mainActivity.shouldShowDisconnectAd()) {
                        mainActivity.broadcastConnectedState();
                        return;
                    }
                    mainActivity.sendStopBroadcast();
                    return;
                }
                return;
            case 1:
                // Kind 1 sends nothing to analytics; it only clears its ad and sends the stop
                // broadcast.
                rd.h_2.h("adError", adError);
                MainActivity mainActivity2 = (MainActivity) host;
                mainActivity2.connectInterstitialAd = null;
                mainActivity2.sendStopBroadcast();
                return;
            case 2:
                rd.h_2.h("adError", adError);
                String smartErrorText = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
                rd.h_2.h("detail", "ByVPN - Error: " + smartErrorText);
                App app3 = App.appContext;
                if (app3 == null) {
                    rd.h_2.H("appContext");
                    throw null;
                }
                FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(app3);
                Bundle bundle3 = new Bundle();
                bundle3.putString("label", "Interstitial");
                bundle3.putString("detail", "ByVPN - Error: " + smartErrorText);
                firebaseAnalytics3.logEvent("IntConAdFailedToShowFullScreenContent1.8", bundle3);
                MainActivity mainActivity3 = (MainActivity) host;
                mainActivity3.smartInterstitialAd = null;
                mainActivity3.resetSmartVpnState();
                mainActivity3.startActivity(new Intent(mainActivity3, (Class<?>) ServerActivity.class));
                return;
            default:
                rd.h_2.h("adError", adError);
                String splashErrorText = "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage();
                rd.h_2.h("detail", "ByVPN - Error: " + splashErrorText);
                App app2 = App.appContext;
                if (app2 == null) {
                    rd.h_2.H("appContext");
                    throw null;
                }
                FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(app2);
                Bundle bundle2 = new Bundle();
                bundle2.putString("label", "Interstitial");
                bundle2.putString("detail", "ByVPN - Error: " + splashErrorText);
                firebaseAnalytics2.logEvent("IntConAdFailedToShowFullScreenContent1.8", bundle2);
                SplashActivity splashActivity = (SplashActivity) host;
                splashActivity.interstitialAd = null;
                splashActivity.openMainScreen();
                return;
        }
    }

    /**
     * Impressions need no action for any slot.
     */
    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        int kind = this.kind;
        AppCompatActivity host = this.host;
        // Only kinds 0 and 2 react when the ad appears; kind 1 and the splash slot act only on
        // dismissal, click or failure.
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) host;
                // isAdDisplayed stays true until a dismissal, a click or a failure to show sets it
                // back to false.
                mainActivity.isAdDisplayed = true;
                // With LOAD_ADS_BY_VPN true, the broadcast goes out as soon as the ad appears,
                // chosen by the same shouldShowDisconnectAd test as on dismissal. With it false,
                // nothing is sent here.
                if (AppSettings.LOAD_ADS_BY_VPN.getBoolean()) {
                    if (mainActivity.shouldShowDisconnectAd()) {
                        mainActivity.broadcastConnectedState();
                        return;
                    } else {
                        mainActivity.sendStopBroadcast();
                        return;
                    }
                }
                return;
            case 2:
                MainActivity mainActivity3 = (MainActivity) host;
                // The smart VPN state is reset when the ad appears and again on dismissal, click
                // or failure; those later events also clear smartInterstitialAd.
                mainActivity3.resetSmartVpnState();
                return;
            default:
                return;
        }
    }
}
