/*
 * One custom ranking section: its type, a title built through ComposeStringBuilder, and the
 * ranking items listed under it.
 */
package com.bradara.feature.playerranking.models

import com.bradara.feature.playerranking.ui.custom.CustomRankingItem
import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType

data class CustomPlayerRankingData(
    val type: CustomPlayerRankingType,
    val titleStringBuilder: ComposeStringBuilder,

    val items: List<CustomRankingItem>
)
