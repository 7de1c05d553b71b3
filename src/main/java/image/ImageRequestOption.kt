/*
 * A Coil listener that logs a warning with the request's data and the error whenever an image load
 * fails.
 */
package image

import android.util.Log
import coil.request.ImageRequest

/** Logs a flag image that could not be loaded. */
class ImageRequestOption(private val kind: Int) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, throwable: Throwable) {
        Log.w("ImageRequestOption", "flag not loaded: ${request.data}", throwable)
    }
}
