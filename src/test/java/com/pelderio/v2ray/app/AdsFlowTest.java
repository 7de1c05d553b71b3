/*
 * Robolectric tests that drive the home, splash and connection status screens through their ad,
 * connect, disconnect and consent paths. They check results through stored settings, started
 * intents and shown dialogs. A test chooses a server by posting a ServerSwitchEvent on EventBus,
 * as the server list does, and then lets the main looper run. Connecting feeds an OK result to the
 * pending activity-for-result request and starts the VPN service. A local ServerSocket on a free
 * port gives the test server an address that answers.
 */
package com.pelderio.v2ray.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.limmooovpn.mehdi.R;
import com.pelderio.v2ray.app.dto.LocationModel;
import com.pelderio.v2ray.app.ui.connectionStatus.ConnectionStatusActivity;
import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.servers.ServerActivity;
import com.pelderio.v2ray.app.ui.splash.SplashActivity;
import com.pelderio.v2ray.app.v2ray.service.V2RayVpnService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;

import events.EventBus;
import events.ServerSwitchEvent;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class AdsFlowTest extends TestSupport {
    /**
     * JUnit builds a fresh instance for each test, so each test binds its own socket, and
     * location() reads that socket's port.
     */
    private final ServerSocket server = openServer();

    @After
    public void closeServer() throws Exception {
        // Closed after every test, so no port stays held from one test into the next.
        server.close();
    }

    @Test
    public void connectAdBeforeTheTunnelConnectsWhenClosedOrNotFilled() {
        AppSettings.SHOW_ADMOB_ADS.setBoolean(true);
        AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.setString("unit-connect");
        MainActivity home = choose(launchHome());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Click To Connect VPN", text(dialog.findViewById(R.id.txt_update_label)));
        // peek leaves the queue untouched; no request has started yet, so connecting waits for the
        // dialog's button.
        assertEquals(null, shadowOf(home).peekNextStartedActivityForResult());
        click(dialog.findViewById(R.id.btnConnect));
        // The button's click is what starts the request, and get consumes it.
        assertNotNull(shadowOf(home).getNextStartedActivityForResult());

        // The same flow is repeated on a new home screen with the connect unit changed; the
        // request is now expected right after choosing, with no dialog click.
        AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.setString("");
        MainActivity again = choose(launchHome());
        assertNotNull(shadowOf(again).getNextStartedActivityForResult());
    }

    @Test
    public void connectAdAfterTheTunnelShowsThenConnects() throws Exception {
        AppSettings.SHOW_ADMOB_ADS.setBoolean(true);
        AppSettings.INT_CON_ACTIVE.setBoolean(true);
        AppSettings.LOAD_ADS_BY_VPN.setBoolean(true);
        AppSettings.INTERSTITIAL_CONNECT_AD_UNIT.setString("unit-connect");
        MainActivity home = choose(launchHome());
        startTunnel(home);
        // The ad dialog is awaited only after the tunnel has started, which is the after-tunnel
        // order under test, with LOAD_ADS_BY_VPN also set.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnConnect));
        assertEquals("Connected", text(home.binding.tvConnectionStatus));
        Intent status = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectionStatusActivity.class.getName(), status.getComponent().getClassName());
        // The default false makes a missing extra fail the assertion instead of passing it.
        assertTrue(status.getBooleanExtra("isConnected", false));
    }

    @Test
    public void disconnectAdShowsThenDisconnects() throws Exception {
        MainActivity home = connected("unit-disconnect");
        Intent status = shadowOf(home).getNextStartedActivity();
        assertEquals(ConnectionStatusActivity.class.getName(), status.getComponent().getClassName());
        // The default here is true, so only an explicit false extra passes.
        assertFalse(status.getBooleanExtra("isConnected", true));
    }

    @Test
    public void disconnectAdNotFilledStillDisconnects() throws Exception {
        // connected already asserts the disconnected status, so this test needs no further checks.
        connected("");
    }

    @Test
    public void smartDisconnectAdResetsTheSmartStateAndOpensTheServers() {
        AppSettings.IS_DIS_CONNECTED_SMART_AD_ENABLED.setBoolean(true);
        AppSettings.DIS_CONNECTED_SMART_INT_ID.setString("unit-smart");
        AppSettings.IS_IRANIAN_USER.setBoolean(true);
        AppSettings.SMART_VPN_CONNECTED.setBoolean(true);
        MainActivity home = launchHome();
        // Key 11 arrives on the action the service answers on (see ServiceMessenger); idle lets
        // the receiver run before the click.
        app().sendBroadcast(new Intent("com.example.vpnclient.action.activity").putExtra("key", 11));
        idle();
        // A click on the connection animation is expected both to clear the smart flag and to open
        // the server list.
        click(home.binding.lottieConnectionStatus);
        assertFalse(AppSettings.SMART_VPN_CONNECTED.getBoolean());
        assertEquals(ServerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashShowsItsAdThenTheHomeScreenOrGoesOnWhenNotFilled() {
        AppSettings.SHOW_ADMOB_ADS.setBoolean(true);
        AppSettings.APP_OPEN_ACTIVE.setBoolean(true);
        AppSettings.APP_OPEN_AD_UNIT.setString("unit-open");
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // After the ad click no further activity starts, so the home screen is started only once.
        splash.fullScreenContentCallback.onAdClicked();
        assertNull(shadowOf(splash).getNextStartedActivity());

        // With the unit changed, the splash still moves on to the home screen and records the
        // failed-load event in analytics.
        AppSettings.APP_OPEN_AD_UNIT.setString("");
        SplashActivity unfilled = launch(SplashActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), shadowOf(unfilled).getNextStartedActivity().getComponent().getClassName());
        assertTrue(FirebaseAnalytics.getInstance(app()).events.contains("IntConAdFailedToLoad1.8"));
    }

    @Test
    public void connectionStatusShowsItsExtras() {
        MainActivity home = launchHome();
        // The selection is set on the fields directly rather than through the bus before the
        // static starter builds the status intent.
        home.selectedLocation = location();
        home.selectedServerIndex = 0;
        MainActivity.startConnectionStatusActivity(home, true);
        ConnectionStatusActivity status = launch(ConnectionStatusActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("Connected", text(status.findViewById(R.id.tv_status)));
        // The expected values come from location(): the name Alpha and the server a1 with its
        // ping.
        assertEquals("Alpha", text(status.findViewById(R.id.tv_country_name)));
        assertEquals("a1", text(status.findViewById(R.id.tv_server_name)));
        assertEquals("20", text(status.findViewById(R.id.tv_server_ping)));
    }

    @Test
    public void gdprConsentFormIsLoadedAndShownWhenRequired() {
        AppSettings.IS_GDPR_ACTIVE.setBoolean(true);
        // A static flag on UserMessagingPlatform, reset in finally so that a failed assertion
        // cannot leak it into later tests.
        UserMessagingPlatform.formRequired = true;
        try {
            MainActivity home = launchHome();
            // MainActivityCallback shows a loaded form only when the status is REQUIRED, so this
            // checks that the required path ran to its end.
            assertTrue(home.consentForm.shown);
            UserMessagingPlatform.formRequired = false;
            // Loads again with the flag off, then expects at least one log line under
            // ResultCallback.
            home.loadConsentForm();
            idle();
            assertFalse(ShadowLog.getLogsForTag("ResultCallback").isEmpty());
        } finally {
            UserMessagingPlatform.formRequired = false;
        }
    }

    /** Connected with ads on, then disconnected through the disconnect dialog with the given ad unit. */
    private MainActivity connected(String disconnectUnit) throws Exception {
        AppSettings.SHOW_ADMOB_ADS.setBoolean(true);
        MainActivity home = choose(launchHome());
        startTunnel(home);
        await(() -> "Connected".equals(text(home.binding.tvConnectionStatus)));
        // The disconnect-ad settings are written only after connecting, so the connect phase runs
        // without them.
        AppSettings.INT_DIS_ACTIVE.setBoolean(true);
        AppSettings.INTERSTITIAL_DISCONNECT_AD_UNIT.setString(disconnectUnit);
        click(home.binding.lottieConnectionStatus);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect_confirm));
        // Checked right after the confirm click, so the disconnect must finish within that click.
        assertEquals("Not Connected", text(home.binding.tvConnectionStatus));
        return home;
    }

    private MainActivity choose(MainActivity home) {
        // Index 0 picks the only server; idle runs the main-looper task that BusEventHandler posts
        // after storing the selection.
        EventBus.post(new ServerSwitchEvent(location(), 0));
        idle();
        return home;
    }

    private void startTunnel(MainActivity home) {
        // Requires a pending activity-for-result request, or .intent throws NullPointerException;
        // RESULT_OK sends the permission callback down its start path.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        startRequestedService(V2RayVpnService.class);
    }

    private LocationModel location() {
        // For port 40000, for example, this is a location named Alpha whose servers array holds
        // server("a1", 40000).
        return new Gson().fromJson("{\"name\":\"Alpha\",\"servers\":[" + server("a1", server.getLocalPort()) + "]}",
                LocationModel.class);
    }

    private static ServerSocket openServer() {
        try {
            // Port 0 lets the system choose any free port; a failure is rethrown unchecked so the
            // call can run in a field initializer.
            return new ServerSocket(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
