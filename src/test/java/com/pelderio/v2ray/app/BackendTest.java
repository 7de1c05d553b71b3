/*
 * Checks how the home screen uses the settings the backend serves: what it stores, how the ads
 * flag and the update prompt are chosen, and that the push token is sent. Some tests start a
 * backend, launch home and wait with await until stored values appear. Others call
 * ApplyConfigCoroutine directly with SettingsConfig objects parsed from hand-written JSON, to
 * reach each branch without the network. The outcomes are read from the AppSettings store and from
 * ShadowDialog's latest dialog.
 */
package com.pelderio.v2ray.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.limmooovpn.mehdi.R;
import com.pelderio.v2ray.app.ui.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.home.tasks.ApplyConfigCoroutine;
import config.SettingsConfig;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class BackendTest extends TestSupport {
    @Test
    public void resumeStoresTheBackendSettings() throws Exception {
        startBackend("stubs/backend-data");
        launchHome();
        // The test waits on this one value and then reads the other settings without waiting
        // again.
        await(() -> "vpnclient".equals(AppSettings.TELEGRAM_ADDRESS.getString()));
        assertEquals("https://app-site.example/privacy", AppSettings.POLICY_LINK.getString());
        assertEquals(1800, AppSettings.USER_CONNECTION_LIMIT.getInt());
        assertTrue(AppSettings.IS_AUTO_CONNECT_ENABLED.getBoolean());
        assertFalse(AppSettings.SHOW_ADMOB_ADS.getBoolean());
        assertFalse(AppSettings.LOAD_ADS_BY_VPN.getBoolean());
        // With the unedited data, no update prompt or other dialog is expected.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSilentBackendLeavesTheStoredSettings() throws Exception {
        // No backend is started here, so the fetch gets no answer. The 500 ms sleep and idle give
        // it time to fail before the stored value and the open screen are checked.
        AppSettings.TELEGRAM_ADDRESS.setString("kept");
        MainActivity home = launchHome();
        Thread.sleep(500);
        idle();
        assertEquals("kept", AppSettings.TELEGRAM_ADDRESS.getString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void adsModeFollowsTheSettingsRules() {
        MainActivity home = launchHome();
        ApplyConfigCoroutine apply = new ApplyConfigCoroutine(home);
        // Holds only a settings object, without the ad or update sections. Invoke is expected to
        // handle that and still set the flag.
        apply.invoke(new Gson().fromJson("{\"settings\":{\"showAdsWithoutVPN\":true}}", SettingsConfig.class));
        assertTrue(AppSettings.LOAD_ADS_BY_VPN.getBoolean());
        // Reset to false, so that the next assertion shows invoke set the flag again rather than
        // leaving the old value.
        AppSettings.LOAD_ADS_BY_VPN.setBoolean(false);
        apply.invoke(config("\"showAdsWithoutVPN\":true", 1.8f, false));
        assertTrue(AppSettings.LOAD_ADS_BY_VPN.getBoolean());
        // With showAdsWithVPN false and showIranServices true, the flag stays true while
        // IS_IRANIAN_USER is false. After that flag is set, the same input gives false.
        apply.invoke(config("\"showAdsWithVPN\":false,\"showIranServices\":true", 1.8f, false));
        assertTrue(AppSettings.LOAD_ADS_BY_VPN.getBoolean());
        AppSettings.IS_IRANIAN_USER.setBoolean(true);
        apply.invoke(config("\"showAdsWithVPN\":false,\"showIranServices\":true", 1.8f, false));
        assertFalse(AppSettings.LOAD_ADS_BY_VPN.getBoolean());
        // Here showAdsWithVPN is true, so the flag is true again even for an Iranian user.
        apply.invoke(config("\"showAdsWithVPN\":true", 1.8f, false));
        assertTrue(AppSettings.LOAD_ADS_BY_VPN.getBoolean());
    }

    @Test
    public void aNewerVersionPromptsAndUpdateOpensTheDownload() throws Exception {
        // Raises appVersion from 1.8 to 1.9 in the served settings. The home screen shows "Version
        // 1.8", so the served version is newer.
        startBackend(backendData("[]", "\"appVersion\": 1.8", "\"appVersion\": 1.9"));
        MainActivity home = launchHome();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_next_time).getVisibility());
        click(dialog.findViewById(R.id.btn_update));
        assertFalse(dialog.isShowing());
        // The update button opens the URL from the data section and closes home.
        assertEquals("https://app-site.example/download", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());
    }

    @Test
    public void updatePromptRules() {
        MainActivity home = launchHome();
        ApplyConfigCoroutine apply = new ApplyConfigCoroutine(home);

        apply.invoke(config("", 1.9f, false));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        click(first.findViewById(R.id.btn_next_time));
        assertFalse(first.isShowing());

        // A second apply right after "next time" shows no new dialog, so the latest dialog is
        // still the first.
        apply.invoke(config("", 1.9f, false));
        assertEquals(first, ShadowDialog.getLatestDialog());
        // Moving the last update time 49 hours back makes the next apply show a new dialog.
        AppSettings.LAST_UPDATE_TIME.setLong(System.currentTimeMillis() - 49L * 3600 * 1000);
        apply.invoke(config("", 1.9f, false));
        assertTrue(ShadowDialog.getLatestDialog() != first);

        // A forced update hides "next time" and ignores back, so the dialog cannot be dismissed.
        apply.invoke(config("", 2.0f, true));
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.btn_next_time).getVisibility());
        forced.onBackPressed();
        assertTrue(forced.isShowing());
    }

    @Test
    public void pushTokenReachesTheBackend() throws Exception {
        startBackend("stubs/backend-data");
        launchHome();
        // tokens() holds what the backend received. Exactly one token is expected.
        await(() -> backend.tokens().size() == 1);
        assertEquals(FirebaseMessaging.getInstance().blockingGetToken(), backend.tokens().get(0));
    }

    /**
     * Builds a full SettingsConfig. The settings text goes inside the settings object, so "" gives
     * empty settings. String concatenation prints 1.8f as 1.8 and false as false, for example
     * "appVersion":1.8,"isForceUpdate":false.
     */
    private static SettingsConfig config(String settings, float version, boolean forced) {
        return new Gson().fromJson("{\"settings\":{" + settings + "},\"personalAdsConfig\":{\"_personalAds\":{}},"
                + "\"appUpdateConfig\":{\"appVersion\":" + version + ",\"isForceUpdate\":" + forced + "},"
                + "\"data\":{\"url\":\"https://app-site.example/download\"}}", SettingsConfig.class);
    }
}
