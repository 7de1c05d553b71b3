/*
 * Passes the root view and the id straight to xb.z_2.B and returns its result.
 */
package viewutil;

import android.view.View;

/** The bindings' required-child lookup. */
public final class ViewFinder {
    public static View findChildViewById(View root, int id) {
        return xb.z_2.B(root, id);
    }
}
