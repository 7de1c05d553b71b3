/*
 * Decides at launch whether to show an ad before the home screen. When both ad settings are on, it
 * shows a full-screen loading dialog that can't be cancelled and starts loading an interstitial,
 * with InterstitialLoadHandler receiving the result. Otherwise it goes straight to MainActivity.
 * openMainScreen is the one exit for both paths, including the load failure.
 */
package com.pelderio.v2ray.app.ui.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.limmooovpn.mehdi.R;
import com.pelderio.v2ray.app.ui.home.MainActivity;

import app.home.tasks.AdCallback;
import app.home.tasks.InterstitialLoadHandler;
import settings.AppSettings;

/** The launcher: shows the app-open ad when ads are on, then the home screen. */
public final class SplashActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public final AdCallback fullScreenContentCallback = new AdCallback(this, 3);
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (AppSettings.SHOW_ADMOB_ADS.getBoolean() && AppSettings.APP_OPEN_ACTIVE.getBoolean()) {
            loadingDialog = new Dialog(this, R.style.myFullscreenAlertDialogStyle);
            loadingDialog.setContentView(R.layout.dialog_loading_fullscreen);
            // Not cancelable, so back can't dismiss the dialog and leave the splash with no way
            // forward.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            InterstitialAd.load(this, AppSettings.APP_OPEN_AD_UNIT.getString(), new AdManagerAdRequest.Builder().build(),
                    new InterstitialLoadHandler(this, 5));
        } else {
            openMainScreen();
        }
    }

    public void openMainScreen() {
        // Null when ads were off, because the dialog is created only on the ad path.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so back from the home screen leaves
        // the app.
        finish();
    }

    /** The ad failed to load: the splash ends without it. */
    public void dismissLoadingDialog() {
        openMainScreen();
    }
}
