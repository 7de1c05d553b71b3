/*
 * Runs FetchSettingsCoroutine inside a 10-second timeout and passes it the timeout's own scope. On
 * the timeout or any other exception it clears the connecting progress and logs the failure.
 */
package app.home.tasks

import com.pelderio.v2ray.app.ui.home.MainActivity
import com.pelderio.v2ray.app.utils.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.Continuation

class FetchDataCoroutine(
    private val activity: MainActivity, continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withTimeout(10000L) {
                FetchSettingsCoroutine(activity)
                    .invoke(this)
            }

        } catch (e: Exception) {
            // Only reached through an exception; if the servers flow completes within 10 seconds,
            // the progress is not cleared here.
            activity.setConnectingProgress(false)
            ErrorLogger.log(activity.logTag, "fetchData", e, "lifecycleScope.launch TimeoutCancellationException")
        }

    }
}
