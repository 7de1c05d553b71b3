// Stand-in for the shrunk coil.Coil (coil 1.4); hands on to the real image loader.
package x2;

import android.content.Context;

import coil.Coil;

public final class a_2 {
    public static n_2 a(Context context) {
        return new n_2(Coil.imageLoader(context));
    }
}
