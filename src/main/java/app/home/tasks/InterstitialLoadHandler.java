/*
 * Receives interstitial ad load results and routes each one to one of six flows chosen by kind:
 * kinds 0 to 4 serve the home activity, and any other value serves the splash screen. onAdLoaded
 * passes every ad to showAd, which stores it in the owner's field for that flow. For kinds other
 * than 0 and 1, showAd also attaches the owner's full-screen callback and shows the ad.
 * onAdFailedToLoad clears the same field and picks a fallback such as connecting, stopping or
 * resetting. The owner is cast per kind, so kinds 0 to 4 need a MainActivity owner and the others
 * a SplashActivity, or a ClassCastException follows.
 */
package app.home.tasks;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelderio.v2ray.app.App;
import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.splash.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class InterstitialLoadHandler extends InterstitialAdLoadCallback {

    /**
     * Fixed at construction; the same value governs both the load and the failure callback.
     */
    public final int kind;
    public final AppCompatActivity owner;

    public InterstitialLoadHandler(AppCompatActivity activityOwner, int i) {
        this.kind = i;
        this.owner = activityOwner;
    }

    public final void showAd(InterstitialAd interstitialAd) {
        AppCompatActivity activityOwner = this.owner;
        switch (this.kind) {
            // Kinds 0 and 1 behave the same here: the ad is only stored as
            // disconnectInterstitialAd after showConnectionLoadingDialog is called with 2, and it
            // is not shown.
            case 0:
                rd.h_2.h("interstitialAd", interstitialAd);
                MainActivity mainActivity = (MainActivity) activityOwner;
                mainActivity.isWaitingConnectAd = false;
                mainActivity.dismissLoadingDialog();
                mainActivity.showConnectionLoadingDialog(2);
                mainActivity.disconnectInterstitialAd = interstitialAd;
                return;
            case 1:
                rd.h_2.h("interstitialAd", interstitialAd);
                MainActivity mainActivity2 = (MainActivity) activityOwner;
                mainActivity2.isWaitingConnectAd = false;
                mainActivity2.dismissLoadingDialog();
                mainActivity2.showConnectionLoadingDialog(2);
                mainActivity2.disconnectInterstitialAd = interstitialAd;
                return;
            case 2:
                rd.h_2.h("interstitialAd", interstitialAd);
                MainActivity mainActivity3 = (MainActivity) activityOwner;
                mainActivity3.isAdLoading = false;
                mainActivity3.dismissLoadingDialog();
                // While the activity is in the background the loaded ad is dropped, and
                // connectInterstitialAd keeps its earlier value.
                if (!mainActivity3.isInBackground) {
                    mainActivity3.connectInterstitialAd = interstitialAd;
                    // The callback is attached before show so the dismiss and failure events of
                    // this ad reach connectAdCallback.
                    interstitialAd.setFullScreenContentCallback(mainActivity3.connectAdCallback);
                    InterstitialAd interstitialAd2 = mainActivity3.connectInterstitialAd;
                    if (interstitialAd2 != null) {
                        interstitialAd2.show(mainActivity3);
                        return;
                    }
                    return;
                }
                return;
            // Kind 3 matches kind 2 except that the loading dialog is left open.
            case 3:
                rd.h_2.h("interstitialAd", interstitialAd);
                MainActivity mainActivity4 = (MainActivity) activityOwner;
                mainActivity4.isAdLoading = false;
                if (!mainActivity4.isInBackground) {
                    mainActivity4.connectInterstitialAd = interstitialAd;
                    interstitialAd.setFullScreenContentCallback(mainActivity4.connectAdCallback);
                    InterstitialAd interstitialAd3 = mainActivity4.connectInterstitialAd;
                    if (interstitialAd3 != null) {
                        interstitialAd3.show(mainActivity4);
                        return;
                    }
                    return;
                }
                return;
            // The smart ad is shown regardless of the background flag, unlike kinds 2 and 3.
            case 4:
                rd.h_2.h("interstitialAd", interstitialAd);
                MainActivity mainActivity5 = (MainActivity) activityOwner;
                mainActivity5.dismissLoadingDialog();
                mainActivity5.smartInterstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(mainActivity5.smartAdCallback);
                InterstitialAd interstitialAd4 = mainActivity5.smartInterstitialAd;
                if (interstitialAd4 != null) {
                    interstitialAd4.show(mainActivity5);
                    return;
                }
                return;
            default:
                rd.h_2.h("interstitialAd", interstitialAd);
                SplashActivity splashActivity = (SplashActivity) activityOwner;
                // The splash flow has no background check either.
                splashActivity.interstitialAd = interstitialAd;
                interstitialAd.setFullScreenContentCallback(splashActivity.fullScreenContentCallback);
                InterstitialAd interstitialAd5 = splashActivity.interstitialAd;
                if (interstitialAd5 != null) {
                    interstitialAd5.show(splashActivity);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AppCompatActivity activityOwner = this.owner;
        switch (this.kind) {
            case 0:
                rd.h_2.h("adError", loadAdError);
                MainActivity mainActivity = (MainActivity) activityOwner;
                mainActivity.isWaitingConnectAd = false;
                mainActivity.dismissLoadingDialog();
                // Kind 0 decides by shouldShowDisconnectAd: true sends the connected broadcast and
                // false switches to the disconnected UI; nothing happens while the activity is in
                // the background.
                mainActivity.disconnectInterstitialAd = null;
                if (!mainActivity.isInBackground) {
                    if (mainActivity.shouldShowDisconnectAd()) {
                        mainActivity.broadcastConnectedState();
                        return;
                    } else {
                        mainActivity.showDisconnectedState();
                        return;
                    }
                }
                return;
            case 1:
                rd.h_2.h("adError", loadAdError);
                MainActivity mainActivity2 = (MainActivity) activityOwner;
                mainActivity2.isWaitingConnectAd = false;
                mainActivity2.dismissLoadingDialog();
                mainActivity2.disconnectInterstitialAd = null;
                if (!mainActivity2.isInBackground) {
                    // A failed load for kind 1 falls back to connecting directly, so a missing ad
                    // does not hold up the connection.
                    mainActivity2.connectV2ray();
                    return;
                }
                return;
            case 2:
                rd.h_2.h("adError", loadAdError);
                MainActivity mainActivity3 = (MainActivity) activityOwner;
                mainActivity3.isAdLoading = false;
                mainActivity3.dismissLoadingDialog();
                mainActivity3.connectInterstitialAd = null;
                if (!mainActivity3.isInBackground) {
                    // Kinds 2 and 3 stop the connection on failure, but only while the activity is
                    // in the foreground.
                    mainActivity3.sendStopBroadcast();
                    return;
                }
                return;
            case 3:
                rd.h_2.h("adError", loadAdError);
                MainActivity mainActivity4 = (MainActivity) activityOwner;
                mainActivity4.isAdLoading = false;
                mainActivity4.connectInterstitialAd = null;
                if (!mainActivity4.isInBackground) {
                    mainActivity4.sendStopBroadcast();
                    return;
                }
                return;
            case 4:
                rd.h_2.h("adError", loadAdError);
                MainActivity mainActivity5 = (MainActivity) activityOwner;
                mainActivity5.smartInterstitialAd = null;
                mainActivity5.dismissLoadingDialog();
                // Kind 4 resets the smart VPN state whether or not the activity is in the
                // background.
                mainActivity5.resetSmartVpnState();
                return;
            default:
                rd.h_2.h("adError", loadAdError);
                // Example: domain "d", code 3 and message "m" give "ByVPN - Error: domain: d,
                // code: 3, message: m".
                String detail = "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage();
                String errorDetail = "ByVPN - Error: " + detail;
                rd.h_2.h("detail", errorDetail);
                Bundle bundle = new Bundle();
                bundle.putString("label", "Interstitial");
                bundle.putString("detail", errorDetail);
                App application = App.appContext;
                if (application != null) {
                    // The event is logged only when App.appContext is set, and the splash ad and
                    // dialog are cleared afterwards; with a null appContext the method does not
                    // return normally.
                    FirebaseAnalytics.getInstance(application).logEvent("IntConAdFailedToLoad1.8", bundle);
                    SplashActivity splashActivity = (SplashActivity) activityOwner;
                    splashActivity.interstitialAd = null;
                    splashActivity.dismissLoadingDialog();
                    return;
                }
                rd.h_2.H("appContext");
                throw null;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        // Every kind calls showAd the same way; the kind only matters inside showAd.
        switch (this.kind) {
            case 0:
                showAd((InterstitialAd) obj);
                return;
            case 1:
                showAd((InterstitialAd) obj);
                return;
            case 2:
                showAd((InterstitialAd) obj);
                return;
            case 3:
                showAd((InterstitialAd) obj);
                return;
            case 4:
                showAd((InterstitialAd) obj);
                return;
            default:
                showAd((InterstitialAd) obj);
                return;
        }
    }
}
