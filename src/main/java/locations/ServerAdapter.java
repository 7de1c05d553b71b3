/*
 * Lists one location's servers with their names and pings. The three public fields must be set
 * before the list is shown, because item count and binding read them directly. A tap posts a
 * ServerSwitchEvent with this location and the tapped position on EventBus, where the home
 * screen's BusEventHandler picks it up. The tap then finishes the hosting activity when the
 * context is one.
 */
package locations;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.limmooovpn.mehdi.R;
import com.pelderio.v2ray.app.dto.LocationModel;
import com.pelderio.v2ray.app.dto.ServerModel;

import java.util.List;

import events.EventBus;
import events.ServerSwitchEvent;

/** The servers of one location; a tap connects to the server and closes the list. */
public final class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context mContext;
    public List<ServerModel> servers;
    public LocationModel locationModel;

    @Override
    public int getItemCount() {
        // A null servers list throws NullPointerException as soon as the list asks for its size.
        return servers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServerModel server = servers.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_server_name)).setText(server.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_server_ping)).setText(server.getPing());
        holder.itemView.setOnClickListener(view -> {
            EventBus.post(new ServerSwitchEvent(locationModel, position));
            // When mContext is not an Activity, such as an application context, the event is still
            // posted but nothing closes.
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(mContext).inflate(R.layout.row_server_item, parent, false);
        // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
        // row's views are found by id on every bind.
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
