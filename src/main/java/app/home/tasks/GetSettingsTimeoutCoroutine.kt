/*
 * Runs LoadSettingsCoroutine inside a 10-second timeout. Because that call collects a settings
 * flow, the timeout can end the collection, and the resulting exception, like any other failure,
 * is only logged.
 */
package app.home.tasks

import com.pelderio.v2ray.app.ui.home.MainActivity
import com.pelderio.v2ray.app.utils.ErrorLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.Continuation

class GetSettingsTimeoutCoroutine(
    private val activity: MainActivity, continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            withTimeout(10000L) {
                LoadSettingsCoroutine(activity)
                    .invoke()
            }

        } catch (e: Exception) {
            ErrorLogger.log(activity.logTag, "getSettingsConfigAndSetup", e, " mainViewModel.getSettingConfigs().distinctUntilChanged()")
        }

    }

}
