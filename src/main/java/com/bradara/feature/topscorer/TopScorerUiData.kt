package com.bradara.feature.topscorer

import com.bradara.android.core.component.ui.compose.sponsorbar.ConfigSponsorBarComponentData

/**
 * What the top scorers screen shows: the title that fills the toolbar's placeholder (empty when
 * there is none), the sponsor bar if any, and the list rows in display order.
 */
data class TopScorerUiData(
    val title: String,
    val sponsorBar: ConfigSponsorBarComponentData?,
    val items: List<TopScorerItem>,
)
