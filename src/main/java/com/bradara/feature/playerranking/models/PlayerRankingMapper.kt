/*
 * Maps a PlayerRanking from the API into a PlayerCard that wraps PlayerCardData for the ranking
 * UI. toPlayerCard calls the two helpers for the club logo and the player image. It picks
 * localized text for the team name, position, short name and rank reason. Missing optional values
 * become empty strings, zero, null or false rather than failing.
 */
package com.bradara.feature.playerranking.models

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.common.datamodels.general.getLocalized
import com.bradara.feature.common.datamodels.general.getLocalizedStringMap
import com.bradara.android.core.api.playerranking.models.Badges
import com.bradara.android.core.api.playerranking.models.LogoSize
import com.bradara.feature.playerranking.api.models.PlayerRanking
import com.bradara.feature.playerranking.ui.card.data.PlayerCardData
import com.bradara.android.core.component.ui.compose.player.RankIndicator
import kotlin.math.roundToInt

internal object PlayerRankingMapper {

    fun buildClubLogoData(
        playerRanking: PlayerRanking,
        logoUrlFormat: String?,
    ): ClubLogoData = ClubLogoDataBuilder.buildDataModel(
        bigLogoUrl = playerRanking.player.team?.let {
            // Without a team, each logo URL is null. The logo map is validated separately for each
            // of the three sizes, and a size absent from the map also gives null.
            Validator.buildValidEnumMap(it.logoMap, LogoSize::class.java)[LogoSize.LARGE]
        },
        mediumLogoUrl = playerRanking.player.team?.let {
            Validator.buildValidEnumMap(it.logoMap, LogoSize::class.java)[LogoSize.MEDIUM]
        },
        smallLogoUrl = playerRanking.player.team?.let {
            Validator.buildValidEnumMap(it.logoMap, LogoSize::class.java)[LogoSize.SMALL]
        },
        teamCode = playerRanking.player.team?.id,
        badgeUrlFormat = logoUrlFormat,
    )

    /**
     * Only the first context's images are used, so the result is an empty string when there are no
     * contexts, no images, or neither URL.
     */
    fun getPlayerImageUrl(playerRanking: PlayerRanking): String =
        playerRanking.player.contexts
            .firstOrNull()
            ?.images
            ?.run {
                // The main image URL wins, and the fallback is used only when it is null.
                imageUrl ?: fallbackUrl
            }
            .orEmpty()

    fun PlayerRanking.toPlayerCard(logoUrlFormat: String?): PlayerCard {
        // points rounds the score half up, so 12.5 becomes 13 and a null score becomes 0.
        // showFastRaiser is true only when the badges include FAST_RISER.
        val playerCardData = PlayerCardData(
            playerId = this.player.playerId,
            teamId = this.player.team?.id.orEmpty(),
            teamName = this.player.team?.let {
                Validator.buildValidEnumMap(it.nameMap, Language::class.java).getLocalized()
            }.orEmpty(),
            playerDetailParams = buildList {
                // Adds one competition and season entry per context, keeping the contexts' order.
                this@toPlayerCard.player.contexts.forEach {
                    add(
                        PlayerCardData.CompSeasonData(
                            competitionId = it.competition.id,
                            season = it.competition.season,
                        ),
                    )
                }
            },
            imageUrl = getPlayerImageUrl(this),
            shortName = this.player.nameMap.getLocalizedStringMap()
                ?: this.player.shortNameMap.getLocalizedStringMap().orEmpty(),
            playerClubLogoData = buildClubLogoData(this, logoUrlFormat),
            position = Validator.buildValidEnumMap(this.player.positionNameMap, Language::class.java)
                .getLocalized()
                .orEmpty(),
            primaryPosition = this.player.primaryPosition,
            points = this.rank.score?.roundToInt() ?: 0,
            reasonOfRank = this.rank.reason?.run {
                // Each rank statistic becomes its value, a space, then its localized name. The
                // prefix is null when there is no phrase.
                PlayerCardData.ReasonOfRankTextData(
                    prefixText = this.phrase?.textMap.getLocalizedStringMap(),
                    listStatsInfo = this.rankStatistics.map {
                        "${it.value} ${it.nameMap.getLocalizedStringMap()}"
                    },
                )
            },
            rankValue = this.rank.rankNumber.toString(),
            rankIndicator = this.rank.change?.toInt()?.takeIf { it != 0 }?.run {
                // A null change, or one whose toInt() is 0, gives no indicator. Otherwise the sign
                // picks the direction: 3 gives UP and -2 gives DOWN.
                if (this > 0) RankIndicator.UP
                else RankIndicator.DOWN
            },
            showFastRaiser = this.rank.badges.contains(Badges.FAST_RISER),
        )
        return PlayerCard(playerCardData)
    }
}
