/*
 * Content for one vertical media card; null params keeps taps from reaching its callback.
 */
package com.bradara.android.core.component.ui.compose.verticalmediacard

data class VerticalMediaCardModel(
    val backgroundImageUrl: String,
    val title: String,
    val params: VerticalMediaCardParams?,
    val sponsorUrl: String?,
    val sponsorName: String?
)
