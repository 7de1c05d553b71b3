/*
 * Fetches the server list with one GET of servers on the IO dispatcher and emits the response
 * once, without checking its status code; ServersUseCase only holds the repository.
 */
package v4

import api.ServerListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ServersRepositoryImpl(private val api: BackendApi) {

    /** Emits the (encrypted) server list response once. */
    fun getServers(): Flow<ServerListResponse> =
        flow { emit(api.get("servers")) }.flowOn(Dispatchers.IO)
}

class ServersUseCase(val repository: ServersRepositoryImpl)
