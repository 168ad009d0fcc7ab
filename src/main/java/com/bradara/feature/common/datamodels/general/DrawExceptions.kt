/*
 * Pairs a draw id with a theme phase; both are required.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawExceptions(
    val drawId: String,
    val themePhase: String
)
