/*
 * Starts the connecting animation on the main thread, then collects the server list from the
 * repository's getServers flow. Consecutive equal emissions are skipped, and each new list goes to
 * a fresh ServerListFetcher that receives the caller's scope.
 */
package app.home.tasks

import com.pelderio.v2ray.app.ui.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import v4.ServersRepositoryImpl

class FetchSettingsCoroutine(
    private val activity: MainActivity
) {

    /**
     * Calls playConnectingAnimation on the main thread, then collects servers until the caller's timeout
     * cancels collection.
     */
    suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { activity.playConnectingAnimation() }

        // The cast throws if the repository is not a ServersRepositoryImpl; FetchDataCoroutine
        // catches and logs that.
        val fetchSettingsFlow =
            (activity.mainViewModel.serversUseCase.repository as ServersRepositoryImpl).getServers()
        val getSettingsConfigsFlow = fetchSettingsFlow.distinctUntilChanged()
        getSettingsConfigsFlow.collectLatest { ServerListFetcher(activity, scope, null).invoke(it, null) }
    }

}
