/*
 * Top-level server list entry: one operator's countries, possibly null.
 */
package com.pelderio.v2ray.app.dto

data class OperatorModel(
    val countries: List<LocationModel>? = null
)
