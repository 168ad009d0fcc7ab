/*
 * Holds the display data for one benefit row; campaignUrl may be null.
 */
package com.bradara.feature.fanpass.ui.models

data class BenefitRowUiModel(
    val id: String,
    val iconUrl: String,
    val title: String,
    val subtitle: String,
    val subtitleColorAsAction: Boolean,
    val campaignUrl: String?,
    val isExtraBenefit: Boolean,
)
