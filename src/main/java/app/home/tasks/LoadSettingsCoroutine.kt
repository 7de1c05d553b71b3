/*
 * Collects settings configs from the remote data source, skipping consecutive equal configs, and
 * applies each one through a single ApplyConfigCoroutine created for this collection.
 */
package app.home.tasks

import com.pelderio.v2ray.app.ui.home.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import v4.SettingsRemoteDataSource

class LoadSettingsCoroutine(
    private val activity: MainActivity
) {

    suspend fun invoke() {
        val fetchSettingsFlow = (activity.mainViewModel.settingsUseCase.repository.remoteDataSource
                as SettingsRemoteDataSource).getSettingsConfigs()
        val getSettingsConfigsFlow = fetchSettingsFlow.distinctUntilChanged()

        getSettingsConfigsFlow.collectLatest(ApplyConfigCoroutine(activity)::invoke )
    }

}
