/*
 * Holds one player's display data for a custom ranking; position and rankValue are strings, points
 * an integer.
 */
package com.bradara.feature.playerranking.ui.custom

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

data class CustomRankingItem(
    val avatar: String,
    val name: String,
    val teamLogo: ClubLogoData,
    val teamName: String,
    val position: String,
    val rankValue: String,
    val points: Int,
)
