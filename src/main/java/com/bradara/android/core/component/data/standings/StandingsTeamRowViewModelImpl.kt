/*
 * Builds one row of a group standings table from a StandingItem, the group's
 * GroupStandingsViewModelConfig and a competition id. The companion factory localizes the team
 * name and drops the row if that name is missing. It copies the config's favourite-team and
 * ranking settings into the row and defaults absent stats to zero. The row keeps a team logo
 * holder, which clubLogoLoader later turns into an ImageLoader tied to the competition, with a
 * placeholder drawable when no holder exists.
 */
package com.bradara.android.core.component.data.standings

import androidx.annotation.DrawableRes

import com.bradara.android.core.R
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.standings.model.StandingItem
import com.bradara.android.core.component.data.TeamDataModelImpl
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModelConfig
import com.bradara.android.core.component.ui.card.standings.StandingsTeamRowViewModel
import com.bradara.android.core.component.ui.imageloader.DrawableImageLoader
import com.bradara.android.core.component.ui.imageloader.ImageLoader
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder
import com.bradara.android.core.helper.TeamLogoLoader

/**
 * A concrete implementation of [StandingsTeamRowViewModel] for a single team row.
 */
data class StandingsTeamRowViewModelImpl(
    override val isQualified: Boolean,
    override val isPlaying: Boolean,
    @DrawableRes override val favouriteTeamIndicatiorRes: Int,
    override val isFavouriteTeam: Boolean,
    override val displayRank: Boolean,
    override val teamName: String,
    override val teamId: String,
    override val competitionId: String,
    override val rank: Int?,
    override val win: Int,
    override val played: Int,
    override val draw: Int,
    override val loose: Int,
    override val goalsFor: Int,
    override val goalsAgainst: Int,
    override val goalDifference: Int,
    override val points: Int,
    val clubLogoHolder: TeamLogoHolder?,
) : StandingsTeamRowViewModel {

    companion object {
        // Returns null when the team has no localized display name.
        fun create(config: GroupStandingsViewModelConfig, teamStandingItem: StandingItem, competitionId: String): StandingsTeamRowViewModelImpl? {
            // The localized name may come back null or empty; both cases end in a null row instead
            // of a row with a blank name.
            val teamName = LanguageHelper.getLocalized(teamStandingItem.team.teamDisplayNameMap())
            if (teamName.isNullOrEmpty()) return null
            // Absent flags become false and absent counts become 0, so a team with no games shows
            // zeros in every column, while rank alone passes through as null. isFavouriteTeam is
            // true only when the team id exactly equals config.favouriteTeamId.
            return StandingsTeamRowViewModelImpl(
                isQualified = teamStandingItem.qualified ?: false,
                isPlaying = teamStandingItem.isLive ?: false,
                favouriteTeamIndicatiorRes = config.favTeamIndicator,
                isFavouriteTeam = teamStandingItem.team.id == config.favouriteTeamId,
                displayRank = config.displayRanking,
                teamName = teamName,
                teamId = teamStandingItem.team.id,
                competitionId = competitionId,
                rank = teamStandingItem.rank,
                win = teamStandingItem.won ?: 0,
                played = teamStandingItem.played ?: 0,
                draw = teamStandingItem.drawn ?: 0,
                loose = teamStandingItem.lost ?: 0,
                goalsFor = teamStandingItem.goalsFor ?: 0,
                goalsAgainst = teamStandingItem.goalsAgainst ?: 0,
                goalDifference = teamStandingItem.goalDifference ?: 0,
                points = teamStandingItem.points ?: 0,
                clubLogoHolder = TeamDataModelImpl.create(teamStandingItem.team),
            )
        }
    }

    /**
     * A null holder makes let yield null, so the elvis falls back to a plain placeholder loader
     * and a loader is always returned.
     */
    override fun clubLogoLoader(): ImageLoader =
        (
                clubLogoHolder?.let {
                    // The logo request is sized MEDIUM and given the same placeholder_club
                    // drawable as the no-holder fallback, so both paths share one fallback image.
                    TeamLogoLoader.load(it, competitionId)
                        .withSize(TeamLogoLoader.Size.MEDIUM)
                        .placeholder(R.drawable.placeholder_club)
                }
                )
            ?: DrawableImageLoader(R.drawable.placeholder_club)
}
