/*
 * Home screen state. It tracks whether the VPN service runs from the service's broadcast replies,
 * lists the keys of the server configs stored in MMKV, and builds the three backend use cases,
 * each over its own BackendApi. runningState changes only while the screen has serviceReceiver
 * registered. refresh asks the service to send its state again, and the answer arrives through
 * that receiver.
 */
package com.pelderio.v2ray.app.ui.home

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.home.tasks.LazyStoreFactory
import com.tencent.mmkv.MMKV
import service.ServiceMessenger
import v4.BackendApi
import v4.ServersRepositoryImpl
import v4.ServersUseCase
import v4.SettingsRemoteDataSource
import v4.SettingsRepository
import v4.SettingsUseCase
import v4.TokenRemoteDataSource
import v4.TokenRepository
import v4.TokenUseCase

/** The home screen's state: whether the VPN service runs, the stored servers, and the backend's use cases. */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /** TRUE while the VPN service runs, kept from the service's replies. */
    val runningState: MutableLiveData<Any?> by lazy { LazyStoreFactory.viewModelA.invoke() as MutableLiveData<Any?> }

    /** The keys of the stored server configs. */
    val serverList: MutableLiveData<Any?> by lazy { LazyStoreFactory.viewModelB.invoke() as MutableLiveData<Any?> }

    /**
     * Keys 11 (a state reply) and 31 (a successful start) mean running. Keys 12 (stopped) and 32
     * (a failed start) mean stopped. Any other key, or a missing one read as 0, leaves the state
     * unchanged.
     */
    @JvmField
    val serviceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra("key", 0)) {
                11, 31 -> runningState.value = true
                12, 32 -> runningState.value = false
            }
        }
    }

    /**
     * Each use case gets its own BackendApi, all built from the same application.
     */
    val serversUseCase = ServersUseCase(ServersRepositoryImpl(BackendApi(application)))
    val settingsUseCase = SettingsUseCase(SettingsRepository(SettingsRemoteDataSource(BackendApi(application))))
    val tokenUseCase = TokenUseCase(TokenRepository(TokenRemoteDataSource(BackendApi(application))))

    /** Asks the service for its state again. */
    fun refresh() = ServiceMessenger.send(getApplication(), 1)

    fun reloadServerList() {
        // Only the keys are listed. The configs stay in the SERVER_RAW store, where
        // V2RayServiceManager.startCore reads the selected one.
        serverList.value = MMKV.mmkvWithID("SERVER_RAW").allKeys().toList()
    }
}
