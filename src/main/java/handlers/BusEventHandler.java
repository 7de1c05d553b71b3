/*
 * Implements the Kotlin function interface so the home screen's bus subscriptions can dispatch
 * through one class, chosen by kind. For a server switch it updates the activity's selection
 * fields, stores the location as JSON and the server's config in MMKV, shows the country name, and
 * then posts a main-thread task. Any other kind resets the screen to the disconnected state.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelderio.v2ray.app.dto.ServerModel;
import com.pelderio.v2ray.app.ui.home.MainActivity;
import com.tencent.mmkv.MMKV;

import app.home.tasks.HomeTaskRunnable;
import events.ServerSwitchEvent;
import settings.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The home screen's bus events: kind 0 a chosen server (ServerSwitchEvent), kind 1 the proxy stopping. */
public final class BusEventHandler implements Function1<Object, Object> {
    public final MainActivity activity;
    public final int kind;

    public BusEventHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        if (kind == 0) {
            // A kind-0 handler given any other event class throws ClassCastException here.
            ServerSwitchEvent switchEvent = (ServerSwitchEvent) event;
            // An index outside the location's server list throws IndexOutOfBoundsException before
            // any state is changed.
            ServerModel server = switchEvent.location.getServers().get(switchEvent.serverIndex);
            activity.selectedLocation = switchEvent.location;
            activity.selectedServerIndex = switchEvent.serverIndex;
            activity.lastServerIndex = switchEvent.serverIndex;
            AppSettings.SELECTED_LOCATION.setString(new Gson().toJson(switchEvent.location));
            // The selected server's key, and its config under that key, where V2RayServiceManager reads them.
            String key = switchEvent.location.getName() + "#" + switchEvent.serverIndex;
            MMKV.mmkvWithID("SERVER_RAW").encode(key, server.getConfig());
            // The config is encoded before SELECTED_SERVER points at its key, so the pointer names
            // an entry that already exists; location Alpha with index 0 gives the key Alpha#0.
            MMKV.mmkvWithID("MAIN").encode("SELECTED_SERVER", key);
            ((TextView) activity.binding.tvCountryName).setText(switchEvent.location.getName());
            // The task is posted, not run, so it starts only after this event's handling has
            // returned.
            new Handler(Looper.getMainLooper()).post(new HomeTaskRunnable(activity, 3));
        } else {
            activity.showDisconnectedState();
        }
        // Returns Unit because the Kotlin interface expects a Unit-returning function.
        return Unit.INSTANCE;
    }
}
