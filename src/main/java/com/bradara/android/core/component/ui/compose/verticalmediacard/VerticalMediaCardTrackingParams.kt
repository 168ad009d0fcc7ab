/*
 * Tracking values attached to a card's params; here articleId is required, unlike the nullable one
 * in VerticalMediaCardParams.
 */
package com.bradara.android.core.component.ui.compose.verticalmediacard

data class VerticalMediaCardTrackingParams(
    val articleId: String,
    val competitionId: String,
    val stadiumPostfix: String,
    val pageSection: String?,
    val stadiumTrackingNameMapping: Map<String, String>,
    val activeCityName: String
)
