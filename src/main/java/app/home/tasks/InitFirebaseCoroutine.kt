/*
 * Sends a token through FetchTokenCoroutine inside a 10-second timeout. A timeout or any other
 * exception is logged with ErrorLogger and not rethrown, so the caller gets no error back.
 */
package app.home.tasks

import com.pelderio.v2ray.app.ui.home.MainActivity
import com.pelderio.v2ray.app.utils.ErrorLogger
import kotlinx.coroutines.withTimeout

class InitFirebaseCoroutine(
    private val activity: MainActivity,
    private val token: String
) {
    suspend fun invoke() {
        try {
            withTimeout(10000L) {
                FetchTokenCoroutine(activity, token)
                    .invoke()
            }
        } catch (e: Exception) {
            ErrorLogger.log(
                activity.logTag,
                "initFireBase",
                e,
                "FirebaseMessaging.getInstance()"
            )
        }
    }
}
