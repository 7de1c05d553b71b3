/*
 * One RecyclerView adapter that serves two lists, chosen by which constructor ran. Mode 0 binds
 * navigation-drawer rows from MenuItem objects. Mode 1 binds location rows from LocationModel
 * objects: it shows the name and a server count, and it loads a flag image asynchronously through
 * Coil. Each location row can expand, and when expanded it shows a nested list run by a new
 * ServerAdapter built on every bind. Both modes share the context field, which onCreateViewHolder
 * and the mode-1 binding read, and the view holder type each mode creates is the one its binding
 * casts to.
 */
package app.home.tasks;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;

import com.pelderio.v2ray.app.dto.LocationModel;
import com.pelderio.v2ray.app.dto.ServerModel;
import com.pelderio.v2ray.app.ui.cv.TextViewMedium;
import com.pelderio.v2ray.app.ui.cv.TextViewRegular;
import locations.RowLocationItemBinding;
import com.google.android.material.card.MaterialCardView;
import com.limmooovpn.mehdi.R;

import image.ImageRequestOption;
import locations.LocationToggleListener;
import locations.LocationViewHolder;
import locations.ServerAdapter;
import model.MenuItem;
import navigation.NavRowBinding;
import rd.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DrawerLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; every override switches on it, so mode-0 and mode-1 items must never
     * be mixed in one adapter.
     */
    public final int mode;
    /**
     * Not final, because mode 0 fills it in later from the parent view.
     */
    public Context context;
    /**
     * Mode 0 holds MenuItem objects and mode 1 holds LocationModel objects; the binding code casts
     * elements to those types.
     */
    public final List items;

    /**
     * Mode 0 leaves context null until onCreateViewHolder takes the parent's. Binding in mode 0 never
     * reads it.
     */
    public DrawerLocationAdapter(ArrayList items) {
        this.mode = 0;
        this.items = items;
    }

    /**
     * Mode 1 needs this context up front: onCreateViewHolder inflates with it, and binding reads strings and
     * drawables from it.
     */
    public DrawerLocationAdapter(Context context, List list) {
        this.mode = 1;
        this.context = context;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // This cast holds because the mode-0 constructor only accepts an ArrayList.
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                // The cast relies on the mode-0 branch of onCreateViewHolder, which only creates
                // NavViewHolder instances.
                NavViewHolder navViewHolder = (NavViewHolder) holder;
                Object obj2 = ((ArrayList) this.items).get(position);
                h_2.f("get(...)", obj2);
                MenuItem menuItem = (MenuItem) obj2;
                NavRowBinding navRowBinding = navViewHolder.binding;
                ((TextViewRegular) navRowBinding.navigationTitle).setText(menuItem.title);
                ((ImageView) navRowBinding.navigationIcon).setImageResource(menuItem.iconRes);
                return;
            default:
                LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
                RecyclerView recyclerView = locationViewHolder.serverList;
                boolean isExpanded;
                // If any step of this first block throws, the error is logged and the rest of the
                // binding is skipped, so the expand state and the nested server list are left as
                // the recycled holder last had them.
                try {
                    locationViewHolder.countryName.setText(((LocationModel) this.items.get(position)).getName());
                    // The count is formatted into a string resource, so a location with three
                    // servers fills the label's placeholder with 3.
                    locationViewHolder.serverCount.setText(this.context.getString(R.string.server_count_label, Integer.valueOf(((LocationModel) this.items.get(position)).getServers().size())));
                    ImageView imageView = locationViewHolder.countryFlag;
                    String flagUrl = ((LocationModel) this.items.get(position)).getFlagUrl();
                    // Coil's enqueue returns at once and sets the image later; the default flag
                    // shows while loading and also replaces a failed or unusable URL.
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    Context context2 = imageView.getContext();
                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
                    requestBuilder.data(flagUrl);
                    requestBuilder.target(new ImageViewTarget(imageView));
                    requestBuilder.placeholder(R.drawable.ic_flag_default);
                    requestBuilder.error(R.drawable.ic_flag_default);
                    requestBuilder.listener(new ImageRequestOption(1));
                    imageLoader.enqueue(requestBuilder.build());
                    // Read inside the try block so the variable is definitely assigned once the
                    // block completes normally.
                    isExpanded = ((LocationModel) this.items.get(position)).isExpanded();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("LocationRecyclerAdapter/onBindViewHolder", "kotlin.Unit");
                    return;
                }
                ImageView imageView2 = locationViewHolder.collapseButton;
                View view = locationViewHolder.expandableLayout;
                try {
                    // For example, an expanded location gets a VISIBLE server area and the up
                    // arrow, and a collapsed one gets the down arrow and a GONE area that takes no
                    // space.
                    if (isExpanded) {
                        view.setVisibility(0);
                        imageView2.setImageDrawable(this.context.getDrawable(R.drawable.ic_collapse_up));
                    } else {
                        imageView2.setImageDrawable(this.context.getDrawable(R.drawable.ic_collapse_down));
                        view.setVisibility(8);
                    }
                    // The listener receives this adapter and the position as it was at bind time.
                    locationViewHolder.locationRow.setOnClickListener(new LocationToggleListener(this, position, 0));
                    // A new layout manager and a new ServerAdapter are built on every bind, so a
                    // recycled row never keeps another location's server list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                    Context context = this.context;
                    List<ServerModel> servers = ((LocationModel) this.items.get(position)).getServers();
                    LocationModel locationModel = (LocationModel) this.items.get(position);
                    h_2.h("mContext", context);
                    h_2.h("servers", servers);
                    h_2.h("locationModel", locationModel);
                    // The adapter's fields are assigned directly after the no-argument
                    // constructor, so the nested list is complete only once all three are set.
                    ServerAdapter serverAdapter = new ServerAdapter();
                    serverAdapter.mContext = context;
                    serverAdapter.servers = servers;
                    serverAdapter.locationModel = locationModel;
                    recyclerView.setAdapter(serverAdapter);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("LocationRecyclerAdapter/onBindViewHolder", "kotlin.Unit");
                    return;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        switch (this.mode) {
            case 0:
                h_2.h("parent", recyclerView);
                Context context = recyclerView.getContext();
                h_2.f("getContext(...)", context);
                // This overwrites the field on every call, so mode 0 always holds the context of
                // the most recent parent.
                this.context = context;
                // attachToRoot is false because RecyclerView attaches item views itself.
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.row_nav_drawer, recyclerView, false);
                LinearLayout linearLayout = (LinearLayout) inflate;
                // The id is updated before each lookup, so the exception below names the first
                // view that came back null.
                int missingId = R.id.navigation_icon;
                ImageView imageView = (ImageView) xb.z_2.B(inflate, R.id.navigation_icon);
                if (imageView != null) {
                    missingId = R.id.navigation_title;
                    TextViewRegular textViewRegular = (TextViewRegular) xb.z_2.B(inflate, R.id.navigation_title);
                    if (textViewRegular != null) {
                        NavRowBinding navRowBinding = new NavRowBinding(linearLayout, linearLayout, imageView, textViewRegular);
                        Locale locale = Locale.getDefault();
                        // mirror the row for right-to-left locales
                        if (TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
                            ((LinearLayout) navRowBinding.container).setLayoutDirection(1);
                        } else {
                            ((LinearLayout) navRowBinding.container).setLayoutDirection(0);
                            ((TextViewRegular) navRowBinding.navigationTitle).setGravity(8388611);
                        }
                        return new NavViewHolder(navRowBinding);
                    }
                }
                // Reached only when one of the lookups returned null; the message carries that
                // view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            default:
                h_2.h("parent", recyclerView);
                // Mode 1 inflates with the context given to its constructor, not with the
                // parent's.
                View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.row_location_item, recyclerView, false);
                // Each lookup first records its own id, so a null lookup for the flag image leaves
                // that image's id for the exception message below.
                int missingViewId = R.id.btn_collapse;
                ImageView imageView2 = (ImageView) xb.z_2.B(inflate2, R.id.btn_collapse);
                if (imageView2 != null) {
                    missingViewId = R.id.expandable_layout;
                    RelativeLayout relativeLayout = (RelativeLayout) xb.z_2.B(inflate2, R.id.expandable_layout);
                    if (relativeLayout != null) {
                        missingViewId = R.id.iv_country_flag;
                        ImageView imageView3 = (ImageView) xb.z_2.B(inflate2, R.id.iv_country_flag);
                        if (imageView3 != null) {
                            missingViewId = R.id.ll_location;
                            ConstraintLayout constraintLayout = (ConstraintLayout) xb.z_2.B(inflate2, R.id.ll_location);
                            if (constraintLayout != null) {
                                missingViewId = R.id.location_name_container;
                                MaterialCardView materialCardView = (MaterialCardView) xb.z_2.B(inflate2, R.id.location_name_container);
                                if (materialCardView != null) {
                                    missingViewId = R.id.rv_servers;
                                    RecyclerView recyclerView2 = (RecyclerView) xb.z_2.B(inflate2, R.id.rv_servers);
                                    if (recyclerView2 != null) {
                                        missingViewId = R.id.server_list_container;
                                        MaterialCardView materialCardView2 = (MaterialCardView) xb.z_2.B(inflate2, R.id.server_list_container);
                                        if (materialCardView2 != null) {
                                            missingViewId = R.id.tv_country_name;
                                            TextViewMedium textViewMedium = (TextViewMedium) xb.z_2.B(inflate2, R.id.tv_country_name);
                                            if (textViewMedium != null) {
                                                missingViewId = R.id.txt_server_count;
                                                TextViewRegular textViewRegular2 = (TextViewRegular) xb.z_2.B(inflate2, R.id.txt_server_count);
                                                if (textViewRegular2 != null) {
                                                    // Built only when all nine lookups returned non-null
                                                    // views.
                                                    RowLocationItemBinding binding = new RowLocationItemBinding((ConstraintLayout) inflate2, imageView2, relativeLayout, imageView3, constraintLayout, materialCardView, recyclerView2, materialCardView2, textViewMedium, textViewRegular2);
                                                    return new LocationViewHolder(binding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any nested lookup returned null, and names the id recorded just
                // before that lookup.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingViewId)));
        }
    }
}
