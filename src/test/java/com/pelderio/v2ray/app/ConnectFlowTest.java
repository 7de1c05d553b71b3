/*
 * Tests the connect path from choosing a server to the running VPN service and back. The server
 * list posts a ServerSwitchEvent on the EventBus, and home stores the choice and asks for VPN
 * permission. The test grants that permission and starts V2RayVpnService itself, because
 * Robolectric only records started services. The flow is shared through connect and
 * startVpnService, and lastVpnService hands the created service to the tests. The tests then check
 * the status texts, the timer, the failure dialog, disconnect, the session limit, the retry on the
 * next server and revocation.
 */
package com.pelderio.v2ray.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.limmooovpn.mehdi.R;
import com.pelderio.v2ray.app.dto.LocationModel;
import com.pelderio.v2ray.app.services.ConnectionTimerService;
import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.pelderio.v2ray.app.ui.servers.ServerActivity;
import com.pelderio.v2ray.app.v2ray.service.V2RayVpnService;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import events.EventBus;
import events.ServerSwitchEvent;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ConnectFlowTest extends TestSupport {
    /**
     * One location with two servers. a1 points at port 9, which the tests expect not to answer. a2
     * points at 8089, where the backend listens. So index 0 ends in the failure dialog and index 1
     * connects.
     */
    private static final String ALPHA = "{\"name\":\"Alpha\",\"servers\":[" + server("a1", 9) + "," + server("a2", 8089) + "]}";

    @Test
    public void serverListShowsLocationsAndPostsTheChosenServer() throws Exception {
        startBackend("stubs/backend-data");
        List<Object> events = new ArrayList<>();
        // Subscribed before launch, so the event posted by the row click is captured.
        EventBus.listen(ServerSwitchEvent.class).subscribe(events::add);
        ServerActivity servers = launch(ServerActivity.class, new Intent());
        RecyclerView list = servers.findViewById(R.id.rv_locations);
        // The default backend data lists two locations, with Germany first.
        await(() -> list.getChildCount() == 2);
        View germany = list.getChildAt(0);
        assertEquals("Germany", text(germany.findViewById(R.id.tv_country_name)));
        assertEquals("2 servers", text(germany.findViewById(R.id.txt_server_count)));

        click(germany.findViewById(R.id.ll_location));
        // The row is read again after the click and not taken from the earlier reference.
        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.expandable_layout).getVisibility());
        RecyclerView serverRows = row.findViewById(R.id.rv_servers);
        await(() -> serverRows.getChildCount() == 2);
        // The second server row gives serverIndex 1, and choosing a server closes the list.
        click(serverRows.getChildAt(1));
        ServerSwitchEvent chosen = (ServerSwitchEvent) events.get(0);
        assertEquals("Germany", chosen.location.getName());
        assertEquals(1, chosen.serverIndex);
        assertTrue(servers.isFinishing());
    }

    @Test
    public void choosingAServerStoresItAndConnects() throws Exception {
        MainActivity home = connect(ALPHA, 1);
        assertEquals(1, home.selectedServerIndex);
        assertEquals("Alpha", new Gson().fromJson(AppSettings.SELECTED_LOCATION.getString(), LocationModel.class).getName());
        // The server key is the location name, "#" and the index, so ALPHA with index 1 is stored
        // as "Alpha#1". SERVER_RAW keeps a2's config under the same key, which is why it contains
        // 8089.
        assertEquals("Alpha#1", MMKV.mmkvWithID("MAIN").decodeString("SELECTED_SERVER"));
        assertTrue(MMKV.mmkvWithID("SERVER_RAW").decodeString("Alpha#1").contains("8089"));
        assertEquals("Alpha", text(home.binding.tvCountryName));
        assertEquals("Connected", text(home.binding.tvConnectionStatus));
        assertTrue(text(home.binding.txtServerPing).matches("Ping: \\d+ ms"));

        // The timer service the app requested is started by hand. One second of looper time then
        // shows as 00:00:01, and with no traffic both speeds read 0B/s.
        startRequestedService(ConnectionTimerService.class);
        idleFor(1000);
        assertEquals("00:00:01", text(home.binding.tvConnectionTimer));
        assertEquals("0B/s", text(home.binding.tvDownloadSpeed));
        assertEquals("0B/s", text(home.binding.tvUploadSpeed));
    }

    @Test
    public void aServerThatDoesNotAnswerShowsTheFailureDialog() throws Exception {
        // Index 0 is a1 on port 9, which fails. The dialog's primary button closes it and opens
        // the server list.
        MainActivity home = connect(ALPHA, 0);
        assertEquals("Not Connected", text(home.binding.tvConnectionStatus));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_dialog_primary));
        assertFalse(dialog.isShowing());
        assertEquals(ServerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disconnectStopsTheServiceAndResetsTheScreen() throws Exception {
        MainActivity home = connect(ALPHA, 1);
        // Kept before the disconnect, so the stopped service can still be checked.
        V2RayVpnService service = lastVpnService;
        // While connected, tapping the animation asks for confirmation, and confirming resets the
        // status and the timer and stops the service.
        click(home.binding.lottieConnectionStatus);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_disconnect_confirm));
        assertEquals("Not Connected", text(home.binding.tvConnectionStatus));
        assertEquals("00:00:00", text(home.binding.tvConnectionTimer));
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(Boolean.FALSE, home.getMainViewModel().getRunningState().getValue());
    }

    @Test
    public void sessionLimitDisconnectsAndNotifies() throws Exception {
        MainActivity home = connect(ALPHA, 1);
        // Waits until the backend's 1800 is stored, so that value cannot later overwrite the 1 set
        // next. After 2000 ms of looper time the limit has passed. The next 1500 ms give time for
        // the notification with id 121 to be posted.
        await(() -> AppSettings.USER_CONNECTION_LIMIT.getInt() == 1800);
        AppSettings.USER_CONNECTION_LIMIT.setInt(1);
        startRequestedService(ConnectionTimerService.class);
        idleFor(2000);
        assertEquals("Not Connected", text(home.binding.tvConnectionStatus));
        idleFor(1500);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notifications).getNotification(121));
    }

    @Test
    public void autoConnectTriesTheNextServerAfterAFailure() throws Exception {
        // The ads switch in backendWithServers makes each connect measure the delay first, and the
        // served list holds only ALPHA.
        startBackend(backendWithServers("[{\"countries\":[" + ALPHA + "]}]"));
        MainActivity home = launchHome();
        await(() -> AppSettings.IS_AUTO_CONNECT_ENABLED.getBoolean());

        click(home.binding.lottieConnectionStatus);
        // The permission request does not come straight from the click, so the test waits for it.
        await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        startVpnService(home);
        Dialog failure = ShadowDialog.getLatestDialog();
        // The first attempt fails. The secondary button closes the dialog and leaves the screen
        // disconnected.
        click(failure.findViewById(R.id.btn_dialog_secondary));
        assertEquals("Not Connected", text(home.binding.tvConnectionStatus));

        click(home.binding.lottieConnectionStatus);
        await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        startVpnService(home);
        // The second attempt is expected to use the next server, index 1, which answers.
        await(() -> text(home.binding.tvConnectionStatus).equals("Connected"));
        assertEquals(1, home.selectedServerIndex);

        click(home.binding.lottieConnectionStatus);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_disconnect_confirm));
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a connect tap only shows the check-internet toast.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(home.binding.lottieConnectionStatus);
        assertEquals(app().getString(R.string.toast_check_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void proxyStoppingOnItsOwnShowsDisconnected() throws Exception {
        MainActivity home = connect(ALPHA, 1);
        // onRevoke is what the system calls when the VPN is taken away. The screen must then show
        // the disconnected state.
        lastVpnService.onRevoke();
        idle();
        assertEquals("Not Connected", text(home.binding.tvConnectionStatus));
    }

    /**
     * Set by startVpnService. It is null until a service has been started in the test.
     */
    private V2RayVpnService lastVpnService;

    /** Chooses a server of the location as the server list does, then lets the VPN service run. */
    private MainActivity connect(String locationJson, int serverIndex) throws Exception {
        // The backend serves an empty server list, so the event posted here is the only source of
        // the server.
        startBackend(backendWithServers("[]"));
        MainActivity home = launchHome();
        EventBus.post(new ServerSwitchEvent(new Gson().fromJson(locationJson, LocationModel.class), serverIndex));
        idle();
        // Confirms home handled the event before the permission request is answered.
        assertEquals(serverIndex, home.lastServerIndex);
        startVpnService(home);
        return home;
    }

    /** Starts the VPN service the app asked for, and waits until the screen shows connected or the failure. */
    private void startVpnService(MainActivity home) throws Exception {
        // The app is expected to have started VPN permission as an activity for a result. The test
        // checks that it has the same action as VpnService.prepare and answers it with RESULT_OK.
        Intent permission = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(VpnService.prepare(home).getAction(), permission.getAction());
        shadowOf(home).receiveResult(permission, Activity.RESULT_OK, null);
        lastVpnService = startRequestedService(V2RayVpnService.class);
        // Since && binds tighter than ||, the condition ends the wait on "Connected" or on a
        // dialog that is showing.
        await(() -> "Connected".equals(text(home.binding.tvConnectionStatus))
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
