// Stand-in for the shrunk androidx.viewbinding.ViewBindings (not served here).
package xb;

import android.view.View;
import android.view.ViewGroup;

public final class z_2 {
    /** The first child of root, at any depth, with the given id; null if none. */
    public static View B(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
