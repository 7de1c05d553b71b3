// Stand-in for the shrunk androidx.core.content.ContextCompat (colours); hands on to the real class.
package h0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class c_2 {
    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
