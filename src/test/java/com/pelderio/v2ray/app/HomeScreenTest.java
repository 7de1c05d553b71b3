/*
 * Checks the home screen's controls, each from a fresh launch through TestSupport. These cover the
 * drawer and its menu rows, the share and social buttons, the exit dialog, the state restored from
 * AppSettings, the root check, the notification permission request and the refresh on network
 * change. Drawer moves are animated, so settle runs the slide by hand. Menu rows are reached with
 * touch events through tap, and the social buttons depend on which packages the shadow package
 * manager reports.
 */
package com.pelderio.v2ray.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.limmooovpn.mehdi.R;
import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.servers.ServerActivity;
import com.pelderio.v2ray.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import settings.AppSettings;
import widget.ActionBarBinding;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends TestSupport {
    @Test
    public void launcherOpensTheHomeScreen() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Home is launched with the intent the splash screen started, as Android would after the
        // launcher.
        MainActivity home = launch(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertEquals("Version 1.8", text(home.binding.txtAppVersion));
        // With no location chosen, the country label shows "Not Connected".
        assertEquals("Not Connected", text(home.binding.tvCountryName));
        assertEquals("Not Connected", text(home.binding.tvConnectionStatus));
        assertEquals("00:00:00", text(home.binding.tvConnectionTimer));
        RecyclerView menu = (RecyclerView) home.binding.navigationRv;
        // The five rows in this order are the positions that menuRowsActAndCloseTheDrawer taps.
        assertEquals(5, menu.getChildCount());
        String[] titles = {"Home", "Servers", "Privacy Policy", "Share to friends", "About us"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(menu.getChildAt(i).findViewById(R.id.navigation_title)));
        }
    }

    @Test
    public void menuButtonOpensAndClosesTheStartDrawer() {
        MainActivity home = launchHome();
        DrawerLayout drawer = (DrawerLayout) home.binding.root;
        View menuButton = ((ActionBarBinding) home.binding.actionBar).ivMenu;
        // The button toggles the drawer. Each settle lets the slide finish before isDrawerOpen is
        // read.
        click(menuButton);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(menuButton);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void menuRowsActAndCloseTheDrawer() {
        // Both links are stored before launch.
        AppSettings.ABOUT_LINK.setString("https://app-site.example/about");
        AppSettings.GOOGLE_PLAY_LINK.setString("https://play.example/app");
        MainActivity home = launchHome();
        DrawerLayout drawer = (DrawerLayout) home.binding.root;
        RecyclerView menu = (RecyclerView) home.binding.navigationRv;

        // Opened without animation, so the rows are laid out and can be tapped at once.
        drawer.openDrawer(GravityCompat.START, false);
        // The Home row starts nothing. The drawer is closed after 200 ms of looper time and the
        // slide.
        tap(menu, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
        idleFor(200);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The Servers row opens ServerActivity.
        tap(menu, 1);
        assertEquals(ServerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The Privacy Policy row opens a browser URL.
        tap(menu, 2);
        assertEquals("http://app-site.example/privacy.html", shadowOf(home).getNextStartedActivity().getDataString());
        // The Share row wraps a send intent in a chooser, and its text ends with the stored store
        // link.
        tap(menu, 3);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.example/app"));
        // The About row opens the stored about link.
        tap(menu, 4);
        assertEquals("https://app-site.example/about", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareButtonSharesTheDefaultLinkWhenNoneIsSet() {
        MainActivity home = launchHome();
        click(((ActionBarBinding) home.binding.actionBar).ivShare);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // With no store link stored, the share text falls back to a fixed message and a store URL.
        assertEquals("Let me recommend you this application\n"
                + "https://play.google.com/store/apps/details?id=com.example.vpnclient", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void socialButtonsOpenTheStoredAddresses() {
        AppSettings.INSTAGRAM_ADDRESS.setString("insta");
        AppSettings.YOUTUBE_ADDRESS.setString("UCtube");
        AppSettings.TELEGRAM_ADDRESS.setString("tele");
        MainActivity home = launchHome();

        // With checkActivities on, Robolectric throws when no activity resolves an intent. The
        // resolve info added for this exact browser intent lets the Instagram click go through.
        // The check is then switched off again.
        shadowOf(app()).checkActivities(true);
        Intent browser = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://instagram.com/insta"));
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(browser, new android.content.pm.ResolveInfo());
        click(home.binding.btnInstagram);
        assertEquals("http://instagram.com/insta", shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(app()).checkActivities(false);

        // The YouTube package is not installed, so the app only shows the toast and starts
        // nothing.
        click(home.binding.btnYoutube);
        assertEquals(app().getString(R.string.toast_application_not_installed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Once the packages are reported as installed, YouTube opens its own channel scheme and
        // Telegram opens its link.
        installPackage("com.google.android.youtube");
        installPackage("org.telegram.messenger");
        click(home.binding.btnYoutube);
        assertEquals("vnd.youtube://channel/UCtube", shadowOf(home).getNextStartedActivity().getDataString());
        click(home.binding.btnTelegram);
        assertEquals("https://t.me/tele", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsTheExitDialogWhoseButtonLeaves() {
        MainActivity home = launchHome();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The test expects the confirm button to close the dialog while home is not finishing.
        click(dialog.findViewById(R.id.btn_exit_confirm));
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void startRestoresTheStoredConnection() {
        // Status and location are set before launch. The test expects the country label to show
        // the stored location and the status to read "Connected".
        AppSettings.CONNECTION_STATUS.setBoolean(false);
        AppSettings.SELECTED_LOCATION.setString("{\"name\":\"Germany\",\"servers\":[]}");
        MainActivity home = launchHome();
        assertEquals("Germany", text(home.binding.tvCountryName));
        assertEquals("Connected", text(home.binding.tvConnectionStatus));
    }

    @Test
    public void rootedDeviceClosesTheScreenWithAWarning() {
        // Build tags of "test-keys" make home treat the device as rooted, so it closes with a
        // toast.
        ShadowBuild.setTags("test-keys");
        MainActivity home = launchHome();
        assertTrue(home.isFinishing());
        assertEquals(app().getString(R.string.toast_root_device_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationPermissionIsAskedOnlyWhenMissing() {
        // launch does not grant the permission as launchHome does, so home requests it. The
        // permission names travel in the request intent's extra.
        MainActivity home = launch(MainActivity.class, new Intent());
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);

        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // launchHome grants the permission, so this launch must not request it.
        MainActivity again = launchHome();
        assertNull(shadowOf(again).getNextStartedActivityForResult());
    }

    @Test
    public void networkChangeRefreshesTheScreenFromTheStoredState() {
        MainActivity home = launchHome();
        AppSettings.CONNECTION_STATUS.setBoolean(false);
        AppSettings.SELECTED_LOCATION.setString("{\"name\":\"Netherlands\",\"servers\":[]}");
        // A connectivity broadcast makes home read the stored location again.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals("Netherlands", text(home.binding.tvCountryName));
    }

    /**
     * Registers the package with the shadow package manager, so that lookups by its name find it.
     */
    private void installPackage(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Runs the drawer's slide animation frame by frame, as the screen's drawing would. */
    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames come to about 960 ms of looper time. computeScroll moves the drawer's
        // slide one step each frame.
        for (int i = 0; i < 60; i++) {
            idleFor(16);
            drawer.computeScroll();
        }
    }

    /**
     * Sends a down and an up at the row's centre through the list, so the list's own touch
     * handling decides which row was hit. getLeft and getTop are relative to the list, which is
     * the frame of the dispatched events.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
