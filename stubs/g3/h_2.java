// Stand-in for the shrunk coil.request.ImageRequest.Builder (coil 1.4): its shrunk fields, built into a real request.
package g3;

import android.content.Context;
import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;
import coil.target.Target;

public final class h_2 {
    private final Context context;
    public Object c;
    public Target d;
    public Object M;
    public Object N;
    public Object O;
    public int D;
    public Drawable E;
    public ImageRequest.Listener l;

    public h_2(Context context) {
        this.context = context;
    }

    /** The request: data c into target d, drawable res D while loading and when the load fails. */
    public ImageRequest a() {
        return new ImageRequest.Builder(context).data(c).target(d).placeholder(D).error(D).listener(l).build();
    }
}
