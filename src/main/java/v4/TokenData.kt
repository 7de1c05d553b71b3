/*
 * Posts the push token on the IO dispatcher and returns the status code, so a caller on the main
 * thread can simply suspend. JsonObject escapes any quotes in the token.
 */
package v4

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TokenRemoteDataSource(private val api: BackendApi) {

    /** Posts {"token":"..."} and returns the HTTP status code. */
    suspend fun sendToken(token: String): Int = withContext(Dispatchers.IO) {
        val json = JsonObject().apply { addProperty("token", token) }.toString()
        api.post("token", json)
    }
}

class TokenRepository(val remoteDataSource: TokenRemoteDataSource)

class TokenUseCase(val repository: TokenRepository)
