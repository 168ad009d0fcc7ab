package com.bradara.android.core.ui.card

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.eidosliveblog.playerofthematch.PlayerOfTheMatchHolder
import com.bradara.android.core.component.ui.compose.player.PlayerDetailParams
import com.bradara.android.core.component.ui.compose.playerofthematch.components.PlayerRowComponent
import com.bradara.android.core.component.ui.compose.playerofthematch.data.PlayerInfo
import com.bradara.android.core.hilt.CompetitionTheme
import com.bradara.feature.core.language.ContextStringsHelper
import com.bradara.feature.core.panenka.compose.ProvideUefaTheme

/**
 * The player-of-the-match post of a live blog: the player's row in the holder's ComposeView, in
 * the blog's competition theme. A tap on the row opens the player in that competition.
 * The post carries only the team's id, so the row's team line stays empty.
 */
class PlayerOfTheMatchViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    fun bind(holder: PlayerOfTheMatchHolder, competitionTheme: CompetitionTheme, contextStringsHelper: ContextStringsHelper?) {
        val player = holder.playerOfTheMatch.player
        val teamId = holder.playerOfTheMatch.teamId
        val playerInfo = PlayerInfo(
            playerId = player.id,
            playerName = player.internationalName,
            playerAvatarUrl = player.imageUrl,
            teamName = "",
            teamId = teamId,
            teamBadgeUrl = null
        )
        composeView.setContent {
            ProvideUefaTheme(competitionTheme.panenka) {
                PlayerRowComponent(playerInfo = playerInfo) {
                    UefaCoreConfiguration.get().openers.playerDetailOpener.openPlayerDetail(
                        competitionTheme.competition,
                        null,
                        listOf(PlayerDetailParams(competitionTheme.competition, competitionTheme.seasonYear, competitionTheme.phase?.name)),
                        teamId
                    )
                }
            }
        }
    }
}
