/*
 * Fetches the settings with one GET of settings on the IO dispatcher, parses the body with Gson
 * into SettingsConfig, and emits it once. The repository and use case classes only hold the layer
 * below them.
 */
package v4

import com.google.gson.Gson
import config.SettingsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException

class SettingsRemoteDataSource(private val api: BackendApi) {

    /** Emits the settings config once; a non-2xx response throws IOException. */
    fun getSettingsConfigs(): Flow<SettingsConfig> = flow {
        val response = api.get("settings")
        // A 304, for example, counts as a failure here, and parsing is never reached.
        if (response.code !in 200..299) throw IOException("settings: HTTP ${response.code}")
        emit(Gson().fromJson(response.body, SettingsConfig::class.java))
    }.flowOn(Dispatchers.IO)
}

class SettingsRepository(val remoteDataSource: SettingsRemoteDataSource)

class SettingsUseCase(val repository: SettingsRepository)
