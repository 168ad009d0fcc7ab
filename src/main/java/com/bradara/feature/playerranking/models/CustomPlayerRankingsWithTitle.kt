/*
 * The settled form of a ranking request: the same position, title and type, plus the fetched
 * rankings. A null models value means the request returned null instead of a list.
 */
package com.bradara.feature.playerranking.models

import com.bradara.android.core.component.ui.ComposeStringBuilder
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType

data class CustomPlayerRankingsWithTitle(
    val position: Int,
    val title: ComposeStringBuilder,
    val playerRankingType: CustomPlayerRankingType,

    val models: List<PlayerRanking>?
)
