package com.bradara.feature.pollgames.api.di

import android.content.Context

/**
 * What the poll games take from the app: the video ad application id and the screens they open
 * (match, player, prize sheet).
 */
interface IPollgamesConfig {
    val applicationId: String

    fun openMatchDetail(context: Context?, matchId: String, eventType: Int, groupId: String?)

    fun openPlayerDetail(context: Context?, playerId: String, name: String?)

    fun openPrizeBottomSheet(context: Context, competitionId: String)
}
