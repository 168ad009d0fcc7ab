package com.bradara.feature.topscorer

import com.bradara.android.core.component.ui.ComposeStringBuilder

/**
 * List entry that explains how the ranking is made: a title followed by its description.
 */
data class TopScorerRankingCriteriaItem(
    val title: ComposeStringBuilder,
    val description: ComposeStringBuilder,
) : TopScorerItem()
