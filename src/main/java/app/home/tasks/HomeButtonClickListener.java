/*
 * A single click handler for the main screen, with its behaviour chosen by an action code fixed at
 * construction. Code 0 opens or closes the navigation drawer and code 1 shares the app. Codes 2 to
 * 4 open the Instagram, YouTube and Telegram profiles named in AppSettings, falling back to an
 * empty name when a setting is blank. Code 5 is the connect button, which reads the view model's
 * running state together with the selected location. Any other code shows the pending disconnect
 * interstitial or, when there is none, resets the ad fields and shows the disconnected state.
 * Failures in codes 2 to 5 are logged through ErrorLogger rather than thrown.
 */
package app.home.tasks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.binding.MainActivityBinding;

import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.servers.ServerActivity;
import com.pelderio.v2ray.app.utils.ErrorLogger;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.limmooovpn.mehdi.R;

import rd.h_2;
import settings.AppSettings;

public final class HomeButtonClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public HomeButtonClickListener(MainActivity mainActivity, int i) {
        this.action = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = this.action;
        MainActivity mainActivity = this.activity;
        Object obj = null;
        // Fallback profile or channel name; it stays empty unless the matching setting holds a
        // non-empty value.
        String str = "";
        switch (requestCode) {
            case 0:
                int i = MainActivity.INITIAL_STATE;
                h_2.h("this$0", mainActivity);
                MainActivityBinding binding = mainActivity.binding;
                h_2.d(binding);
                // Works as a toggle: an open drawer closes and a closed one opens, always from the
                // start edge.
                if (((DrawerLayout) binding.root).isDrawerOpen(GravityCompat.START)) {
                    MainActivityBinding binding2 = mainActivity.binding;
                    h_2.d(binding2);
                    ((DrawerLayout) binding2.root).closeDrawer(GravityCompat.START);
                    return;
                } else {
                    MainActivityBinding binding3 = mainActivity.binding;
                    h_2.d(binding3);
                    DrawerLayout drawerLayout = (DrawerLayout) binding3.root;
                    drawerLayout.openDrawer(GravityCompat.START);
                    return;
                }
            case 1:
                int i2 = MainActivity.INITIAL_STATE;
                h_2.h("this$0", mainActivity);
                mainActivity.shareApp();
                return;
            case 2:
                int i3 = MainActivity.INITIAL_STATE;
                h_2.h("this$0", mainActivity);
                try {
                    AppSettings appSettings = AppSettings.INSTAGRAM_ADDRESS;
                    String string = appSettings.getString();
                    if (string != null && string.length() != 0) {
                        str = appSettings.getString();
                        h_2.d(str);
                    }
                    // With an empty setting, the URL is the bare prefix with nothing after it.
                    Uri parse = Uri.parse("http://instagram.com/_u/".concat(str));
                    h_2.f("parse(...)", parse);
                    Intent intent = new Intent("android.intent.action.VIEW", parse);
                    // Restricting the intent to the Instagram package makes startActivity throw
                    // ActivityNotFoundException when that app is absent, which selects the browser
                    // fallback below.
                    intent.setPackage("com.instagram.android");
                    try {
                        mainActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // Instagram app missing: open the profile in a browser instead
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://instagram.com/".concat(str))));
                        return;
                    }
                } catch (Exception e) {
                    ErrorLogger.log(mainActivity.logTag, "initViews", e, "btnInstagram.setOnClickListener");
                    return;
                }
            case 3:
                int i4 = MainActivity.INITIAL_STATE;
                h_2.h("this$0", mainActivity);
                try {
                    PackageManager packageManager = mainActivity.getPackageManager();
                    h_2.f("getPackageManager(...)", packageManager);
                    try {
                        // getPackageInfo throws NameNotFoundException when YouTube is not
                        // installed, which skips the launch and shows the toast instead.
                        packageManager.getPackageInfo("com.google.android.youtube", 1);
                        AppSettings appSettings2 = AppSettings.YOUTUBE_ADDRESS;
                        String string2 = appSettings2.getString();
                        if (string2 != null && string2.length() != 0) {
                            str = appSettings2.getString();
                            h_2.d(str);
                        }
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube://channel/".concat(str))));
                        return;
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.toast_application_not_installed), 1).show();
                        return;
                    }
                } catch (Exception e) {
                    ErrorLogger.log(mainActivity.logTag, "initViews", e, "btnYoutube.setOnClickListener");
                    return;
                }
            case 4:
                int i5 = MainActivity.INITIAL_STATE;
                h_2.h("this$0", mainActivity);
                try {
                    PackageManager packageManager2 = mainActivity.getPackageManager();
                    h_2.f("getPackageManager(...)", packageManager2);
                    try {
                        // Same installed-app check as the YouTube branch; without Telegram, the
                        // user gets the toast and nothing is launched.
                        packageManager2.getPackageInfo("org.telegram.messenger", 1);
                        AppSettings appSettings3 = AppSettings.TELEGRAM_ADDRESS;
                        String string3 = appSettings3.getString();
                        if (string3 != null && string3.length() != 0) {
                            str = appSettings3.getString();
                            h_2.d(str);
                        }
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/".concat(str))));
                        return;
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.toast_application_not_installed), 1).show();
                        return;
                    }
                } catch (Exception e) {
                    ErrorLogger.log(mainActivity.logTag, "initViews", e, "btnTelegram.setOnClickListener");
                    return;
                }
            case 5:
                int i6 = MainActivity.INITIAL_STATE;
                h_2.h("this$0", mainActivity);
                try {
                    // The live data reads null until a value arrives, so it matches neither FALSE
                    // nor TRUE below.
                    Object value = mainActivity.getMainViewModel().getRunningState().getValue();
                    // First case: not running and no location chosen, which leads either to an
                    // automatic fetch or to the server picker.
                    if (h_2.a(value, Boolean.FALSE) && mainActivity.selectedLocation == null) {
                        if (AppSettings.IS_AUTO_CONNECT_ENABLED.getBoolean(false)) {
                            mainActivity.fetchData();
                            return;
                        } else {
                            mainActivity.startActivity(new Intent(mainActivity, ServerActivity.class));
                            return;
                        }
                    }
                    Object value2 = mainActivity.getMainViewModel().getRunningState().getValue();
                    // Second case: not running with a location already chosen, so a connection
                    // starts.
                    if (h_2.a(value2, Boolean.FALSE) && mainActivity.selectedLocation != null) {
                        mainActivity.showConnectingState();
                        return;
                    }
                    obj = mainActivity.getMainViewModel().getRunningState().getValue();
                    // Third case: running with a location. The dialog is asked to show an ad only
                    // when AdMob ads are on, shouldShowDisconnectAd agrees, the disconnect
                    // interstitial is active and its unit id is non-null; in every other
                    // combination it gets false.
                    if (h_2.a(obj, Boolean.TRUE) && mainActivity.selectedLocation != null) {
                        if (AppSettings.SHOW_ADMOB_ADS.getBoolean() && mainActivity.shouldShowDisconnectAd()) {
                            if (AppSettings.INT_DIS_ACTIVE.getBoolean() && AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.getString() != null) {
                                mainActivity.showDisconnectDialog(true);
                                return;
                            } else {
                                mainActivity.showDisconnectDialog(false);
                                return;
                            }
                        }
                        mainActivity.showDisconnectDialog(false);
                        return;
                    } else if (!AppSettings.IS_DIS_CONNECTED_SMART_AD_ENABLED.getBoolean(false) || AppSettings.DIS_CONNECTED_SMART_INT_ID.getString() == null || !AppSettings.IS_IRANIAN_USER.getBoolean()) {
                        return;
                    } else {
                        mainActivity.loadDisconnectInterstitial();
                        return;
                    }
                } catch (Exception e) {
                    ErrorLogger.log(mainActivity.logTag, "initViews", e, "btnVpnConnect.setOnClickListener");
                    return;
                }
            default:
                int i7 = MainActivity.INITIAL_STATE;
                h_2.h("this$0", mainActivity);
                // While the activity is in the background nothing happens, so no ad or state
                // change is shown.
                if (!mainActivity.isInBackground) {
                    mainActivity.dismissLoadingDialog();
                    InterstitialAd disconnectInterstitialAd = mainActivity.disconnectInterstitialAd;
                    if (disconnectInterstitialAd != null) {
                        // The content callback is attached before show, so the ad's events reach
                        // disconnectAdCallback.
                        disconnectInterstitialAd.setFullScreenContentCallback(mainActivity.disconnectAdCallback);
                        InterstitialAd disconnectInterstitialAd2 = mainActivity.disconnectInterstitialAd;
                        if (disconnectInterstitialAd2 != null) {
                            disconnectInterstitialAd2.show(mainActivity);
                            return;
                        }
                        return;
                    }
                    // Without a loaded ad, the ad flags are cleared before the disconnected state
                    // is shown.
                    mainActivity.isAdDisplayed = false;
                    mainActivity.disconnectInterstitialAd = null;
                    mainActivity.showDisconnectedState();
                    return;
                }
                return;
        }
    }
}
