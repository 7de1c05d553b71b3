/*
 * Holds the views of one location row, each already found by whoever inflates the layout. Fields
 * keep the layout's concrete classes, such as TextViewMedium for the country name, so no cast is
 * needed to reach them. LocationViewHolder copies these fields, so a renamed field must change
 * there as well.
 */
package locations;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.pelderio.v2ray.app.ui.cv.TextViewMedium;
import com.pelderio.v2ray.app.ui.cv.TextViewRegular;

/** Binding of row_location_item. */
public final class RowLocationItemBinding {
    public final ConstraintLayout root;
    public final ImageView btnCollapse;
    public final RelativeLayout expandableLayout;
    public final ImageView ivCountryFlag;
    public final ConstraintLayout llLocation;
    public final RecyclerView rvServers;
    public final TextViewMedium tvCountryName;
    public final TextViewRegular txtServerCount;

    /**
     * The arguments follow a fixed order in which locationNameContainer comes before rvServers and
     * serverListContainer after it, so positional calls must match this order exactly.
     */
    public RowLocationItemBinding(ConstraintLayout root, ImageView btnCollapse, RelativeLayout expandableLayout,
            ImageView ivCountryFlag, ConstraintLayout llLocation, MaterialCardView locationNameContainer,
            RecyclerView rvServers, MaterialCardView serverListContainer, TextViewMedium tvCountryName,
            TextViewRegular txtServerCount) {
        // root is the row's top view, and it becomes the item view of the holder built from this
        // binding.
        this.root = root;
        this.btnCollapse = btnCollapse;
        this.expandableLayout = expandableLayout;
        this.ivCountryFlag = ivCountryFlag;
        this.llLocation = llLocation;
        this.rvServers = rvServers;
        this.tvCountryName = tvCountryName;
        this.txtServerCount = txtServerCount;
    }
}
