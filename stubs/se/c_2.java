// Stand-in for the shrunk SafeToastContext of ToastCompat: a plain context wrapper.
package se;

import android.content.Context;
import android.content.ContextWrapper;

public final class c_2 extends ContextWrapper {
    public c_2(Context base) {
        super(base);
    }
}
