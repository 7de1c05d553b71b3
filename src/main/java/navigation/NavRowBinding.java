/*
 * Keeps a drawer row's root layout and its container, icon and title views as given to the
 * constructor. Apart from root, the fields are typed Object, so using them as views needs a cast.
 */
package navigation;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelderio.v2ray.app.ui.cv.TextViewRegular;

/** Binding of row_nav_drawer. */
public final class NavRowBinding {
    public final LinearLayout root;
    public final Object container;
    public final Object navigationIcon;
    public final Object navigationTitle;

    public NavRowBinding(LinearLayout root, LinearLayout container, ImageView navigationIcon,
            TextViewRegular navigationTitle) {
        this.root = root;
        this.container = container;
        this.navigationIcon = navigationIcon;
        this.navigationTitle = navigationTitle;
    }
}
