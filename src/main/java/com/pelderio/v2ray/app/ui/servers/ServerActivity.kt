/*
 * Fetches the server list from the backend when the screen is created, decrypts the body, parses
 * it with Gson into operators and shows the first operator's countries. The work runs in the
 * lifecycle scope, so it ends when the activity is destroyed. Each response the flow emits
 * replaces the adapter.
 */
package com.pelderio.v2ray.app.ui.servers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.tasks.DrawerLocationAdapter
import com.google.gson.Gson
import com.limmooovpn.mehdi.R
import com.pelderio.v2ray.app.dto.OperatorModel
import com.pelderio.v2ray.app.ui.home.ServerListType
import com.pelderio.v2ray.app.utils.ErrorLogger
import kotlinx.coroutines.launch
import v4.BackendApi
import v4.ServersRepositoryImpl

/** The server list: the locations of the backend's list, each with its servers. */
class ServerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server)
        val list = findViewById<RecyclerView>(R.id.rv_locations)!!
        list.layoutManager = LinearLayoutManager(this)
        lifecycleScope.launch {
            try {
                // Any failure here, whether in the network call, decryption or parsing, is caught
                // below and only logged, which leaves the list without an adapter.
                ServersRepositoryImpl(BackendApi(this@ServerActivity)).getServers().collect { response ->
                    val type = ServerListType().type
                    // The Base64 body is decrypted to JSON text first. A failure there throws
                    // IllegalArgumentException, which the catch below logs.
                    val operators: List<OperatorModel> =
                        Gson().fromJson(ErrorLogger.decrypt(this@ServerActivity, response.body), type)
                    // Only the first operator is shown. An empty list or null countries gives an
                    // empty adapter.
                    list.adapter = DrawerLocationAdapter(this@ServerActivity,
                        operators.firstOrNull()?.countries.orEmpty())
                }
            } catch (e: Exception) {
                ErrorLogger.log("ServerActivity", "getServers", e, "")
            }
        }
    }
}
