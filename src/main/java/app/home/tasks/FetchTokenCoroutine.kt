/*
 * Sends the given token through the token repository's remote data source, cast to
 * TokenRemoteDataSource, and returns sendToken's result.
 */
package app.home.tasks

import com.pelderio.v2ray.app.ui.home.MainActivity
import v4.TokenRemoteDataSource

class FetchTokenCoroutine(
    private val activity: MainActivity,
    private val token: String
) {

    suspend fun invoke() = (activity.mainViewModel.tokenUseCase.repository.remoteDataSource
            as TokenRemoteDataSource).sendToken(token)

}
