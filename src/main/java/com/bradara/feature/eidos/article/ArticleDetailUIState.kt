/*
 * Bundles the article detail content into one immutable value, so a change means a new instance
 * compared field by field through data class equality.
 */
package com.bradara.feature.eidos.article

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eidos.ui.data.TopTipItem
import com.bradara.features.eidos.api.models.legacy.ButtonArticleItem

/**
 * articleData, anchorChips and paragraphItems hold untyped elements, so readers must check element
 * types; nullable lists may be null as well as empty.
 */
data class ArticleDetailUIState(
    val articleHeader: HeaderItem?,
    val articleData: List<*>,
    val anchorChips: List<*>,
    val scrollToActive: Boolean,
    val sponsorBarData: SponsorBarComponentData?,
    val backendCompetitionId: String?,
    val eidosArticleHeaderImageRes: Int,
    val pollBackgroundResId: Int,
    val paragraphItems: List<*>?,
    val topTipsList: List<TopTipItem>?,
    val ctaList: List<ButtonArticleItem>?
)
