// Stand-in for the shrunk ToastCompat (me.drakeet toastcompat, whose constructor is private): shows the
// wrapped toast.
package se;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class d_2 {
    public static final int b = 0;
    private final Toast toast;

    public d_2(Context context, Toast toast) {
        this.toast = toast;
    }

    /**
     * Empty; ToastCompat sets the view's context here.
     */
    public static void a(c_2 context, View view) {
    }

    public void show() {
        toast.show();
    }
}
