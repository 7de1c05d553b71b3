// Stand-in for the shrunk coil.ImageLoader (coil 1.4); hands on to the real image loader.
package x2;

import coil.ImageLoader;
import coil.request.ImageRequest;

public final class n_2 {
    private final ImageLoader loader;

    n_2(ImageLoader loader) {
        this.loader = loader;
    }

    public void b(ImageRequest request) {
        loader.enqueue(request);
    }
}
