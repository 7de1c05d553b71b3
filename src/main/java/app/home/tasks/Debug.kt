/*
 * Sends a debug line to Logcat, always under the same fixed tag.
 */
package app.home.tasks

import android.util.Log

/** Writes a debug line to the log. */
fun debug(message: String) {
    Log.d("VpnClient", message)
}
