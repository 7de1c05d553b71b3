/*
 * Click handler for one adapter row: flips the location's expanded flag and asks the adapter to
 * rebind that position, so the row redraws open or closed.
 */
package locations;

import android.view.View;

import com.pelderio.v2ray.app.dto.LocationModel;

import app.home.tasks.DrawerLocationAdapter;

/** Opens or closes the server list of one location row. */
public final class LocationToggleListener implements View.OnClickListener {
    public final DrawerLocationAdapter adapter;
    public final int position;

    public LocationToggleListener(DrawerLocationAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cast requires the item at this position to be a LocationModel; any other item throws
        // ClassCastException.
        LocationModel location = (LocationModel) adapter.items.get(position);
        location.setExpanded(!location.isExpanded());
        adapter.notifyItemChanged(position);
    }
}
