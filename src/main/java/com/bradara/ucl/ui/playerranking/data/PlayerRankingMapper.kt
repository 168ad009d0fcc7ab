package com.bradara.ucl.ui.playerranking.data

import com.bradara.android.core.api.playerranking.models.Badges
import com.bradara.android.core.api.playerranking.models.PlayerRanking
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.player.PlayerCardData
import com.bradara.android.core.component.ui.compose.player.RankIndicator
import com.bradara.android.core.helper.ClubLogoDataBuilder
import com.bradara.android.core.rest.settings.SettingsHelperV2

/**
 * Yields one PlayerCard per ranking in input order; an empty input gives an empty list.
 */
object PlayerRankingMapper {
    // Creates a model that is ready to be used in the UI Layer
    fun mapToUiModel(
        apiModels: List<PlayerRanking>,
        ptsString: String,
        settingsHelper: SettingsHelperV2
    ) = apiModels.map { api ->
        val trend = when {
            // Only the sign of rankChange counts: any rise maps to UP, any drop to DOWN, zero to
            // EQUAL.
            api.rank.rankChange > 0 -> RankIndicator.UP
            api.rank.rankChange < 0 -> RankIndicator.DOWN
            else -> RankIndicator.EQUAL
        }

        // Competition id and image come from the first player context only; without one both become empty
        // strings. Image falls back from imageUrl to bigImageUrl. Points read like "120 pts" when
        // ptsString is "pts".
        PlayerCard(
            PlayerCardData(
                playerId = api.player.id,
                competitionId = api.player.context.firstOrNull()?.competition?.id.orEmpty(),
                imageUrl = api.player.context.firstOrNull()?.images?.imageUrl
                    ?: api.player.context.firstOrNull()?.images?.bigImageUrl
                    ?: "",
                shortName = api.player.nameForCurrentLang,
                playerClubLogoData = ClubLogoDataBuilder.buildDataModel(
                    listOfNotNull(api.player.team.logo),
                    api.player.team.countryCode,
                    UefaCoreConfiguration.get().competition,
                    settingsHelper
                ),
                position = api.player.fieldPositionDisplayNameForCurrentLang().orEmpty(),
                points = "${api.rank.totalPoints} $ptsString",
                summary = null,
                rankValue = api.rank.overallRank.toString(),
                rankIndicator = trend,
                showFastRaiser = api.rank.badges.contains(Badges.FAST_RISER)
            )
        )
    }
}
