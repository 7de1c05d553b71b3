// Stand-in for the shrunk androidx.core.content.ContextCompat (permissions); hands on to the real class.
package h0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class f_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
