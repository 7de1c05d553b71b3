/*
 * Checks the work home does on its first launch, run by launchHome. The geo data files are copied
 * from the assets into the files folder without replacing one that already exists. Legacy default
 * preferences are moved into the MMKV stores, with a toast reporting success or failure.
 */
package com.pelderio.v2ray.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.limmooovpn.mehdi.R;
import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupWorkTest extends TestSupport {
    @Test
    public void geoFilesAreCopiedOnceIntoTheCoresFolder() throws Exception {
        // geoip.dat exists with other content before launch and must keep it, while the missing
        // geosite.dat must be copied byte for byte from the assets.
        File geoip = new File(app().getFilesDir(), "geoip.dat");
        Files.writeString(geoip.toPath(), "newer data");
        launchHome();
        File geosite = new File(app().getFilesDir(), "geosite.dat");
        await(geosite::exists);
        // The file exists as soon as the copy starts, so the test waits a little longer for it to
        // finish before comparing the bytes.
        Thread.sleep(200);
        assertArrayEquals(app().getAssets().open("geosite.dat").readAllBytes(), Files.readAllBytes(geosite.toPath()));
        assertEquals("newer data", Files.readString(geoip.toPath()));
    }

    @Test
    public void legacySettingsMoveIntoTheCurrentStores() throws Exception {
        SharedPreferences legacy = PreferenceManager.getDefaultSharedPreferences(app());
        // Two vmess entries with index 1, so g2 is expected to become the selected server.
        legacy.edit().putString("pref_mode", "VPN").putString("ang_config", "{\"index\":1,\"vmess\":["
                + "{\"guid\":\"g1\",\"address\":\"a.example\",\"port\":443,\"id\":\"u1\"},"
                + "{\"guid\":\"g2\",\"address\":\"b.example\",\"port\":8443,\"id\":\"u2\"}]}").commit();
        MainActivity home = launchHome();
        await(() -> app().getString(R.string.migration_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MMKV.mmkvWithID("SERVER_RAW").decodeString("g2").contains("\"address\":\"b.example\",\"port\":8443"));
        assertEquals("g2", MMKV.mmkvWithID("MAIN").decodeString("SELECTED_SERVER"));
        assertEquals("VPN", MMKV.mmkvWithID("SETTING").decodeString("pref_mode"));
        // The legacy key is removed once the move succeeds.
        assertTrue(!legacy.contains("ang_config"));
        assertTrue(((List<?>) home.getMainViewModel().getServerList().getValue()).containsAll(List.of("g1", "g2")));
    }

    @Test
    public void unreadableLegacySettingsStayAndTheFailureShows() throws Exception {
        SharedPreferences legacy = PreferenceManager.getDefaultSharedPreferences(app());
        // Text that is not JSON makes the move fail, and the preference must stay as it was.
        legacy.edit().putString("ang_config", "{not json").commit();
        launchHome();
        await(() -> app().getString(R.string.migration_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{not json", legacy.getString("ang_config", null));
    }
}
