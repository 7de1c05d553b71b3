/*
 * Keeps direct references to one location row's views, copied from the binding at construction, so
 * bind code needs no further lookups. The binding's root becomes the holder's item view, and the
 * fields are widened to plain View, ImageView and TextView types.
 */
package locations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one location row of the server list. */
public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView serverList;
    public final TextView countryName;
    public final TextView serverCount;
    public final ImageView countryFlag;
    public final ImageView collapseButton;
    public final View expandableLayout;
    public final View locationRow;

    public LocationViewHolder(RowLocationItemBinding binding) {
        super(binding.root);
        serverList = binding.rvServers;
        countryName = binding.tvCountryName;
        serverCount = binding.txtServerCount;
        countryFlag = binding.ivCountryFlag;
        collapseButton = binding.btnCollapse;
        expandableLayout = binding.expandableLayout;
        locationRow = binding.llLocation;
    }
}
