/*
 * Carries a location and an index into that location's server list; BusEventHandler reads the
 * server at that index.
 */
package events;

import com.pelderio.v2ray.app.dto.LocationModel;

/** Asks the home screen to connect to one server of a location. */
public final class ServerSwitchEvent {
    public final LocationModel location;
    public final int serverIndex;

    public ServerSwitchEvent(LocationModel location, int serverIndex) {
        this.location = location;
        this.serverIndex = serverIndex;
    }
}
