package com.pelderio.v2ray.app.dto

/** One server of a location; [config] is the server's V2Ray JSON config as text. */
data class ServerModel(
    val name: String? = null,
    val ping: String? = null,
    val config: String? = null
)
