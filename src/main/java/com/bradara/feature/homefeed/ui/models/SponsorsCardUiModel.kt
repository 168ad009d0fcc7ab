package com.bradara.feature.homefeed.ui.models

import com.bradara.feature.core.ads.components.SRPViewConfig

/**
 * Sponsors footer closing the feed; it belongs to no competition.
 */
data class SponsorsCardUiModel(
    val srpAdModel: SRPViewConfig,
) : HomeFeedCardUiModel(null)
