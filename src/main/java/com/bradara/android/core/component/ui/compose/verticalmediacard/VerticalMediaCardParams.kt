/*
 * Identifiers a tapped card carries; their presence turns on the click callback.
 */
package com.bradara.android.core.component.ui.compose.verticalmediacard

data class VerticalMediaCardParams(
    val competitionId: String,
    val articleId: String?,
    val trackingData: VerticalMediaCardTrackingParams?
)
