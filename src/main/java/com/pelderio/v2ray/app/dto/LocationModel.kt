/*
 * A country entry with its servers, plus a mutable expanded flag for its list row.
 */
package com.pelderio.v2ray.app.dto

data class LocationModel(
    val name: String? = null,
    val flagUrl: String? = null,
    val servers: List<ServerModel> = emptyList(),
    var isExpanded: Boolean = false
)
