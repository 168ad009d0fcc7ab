/*
 * Holds one team's row in a standings table as a parcelable value and builds refreshed copies from
 * a StandingItem and an optional live score, leaving the current instance unchanged.
 */
package com.bradara.feature.standings.compose.all.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.loader.ImageLoader
import com.bradara.feature.standings.data.model.StandingItem
import com.bradara.feature.standings.data.model.StandingLiveScore
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
public data class StandingsTeamRowDataModel(val isQualified: Boolean, val isPlaying: Boolean, val favouriteTeamIndicatiorRes: Int, val isFavouriteTeam: Boolean, val displayRank: Boolean, val teamName: String, val teamId: String, val competitionId: String, val rank: Int?, val clubLogoData: ClubLogoData, val countryCode: String?, val standingStats: StandingsTeamStatsDataModel, val isPlaceHolder: Boolean, val lastMatches: List<FormGuideMatchModel?>, val liveScore: StandingLiveScore?) : Parcelable {
    /**
     * Declared outside the constructor, so it is not parcelled, and copy(), including the one in
     * updateWithStandingItem, returns an instance with this back at null.
     */
    @IgnoredOnParcel public var imageLoader: ImageLoader? = null

    // Values missing from the update keep the current ones.
    public fun updateWithStandingItem(updated: StandingItem, updatedScore: StandingLiveScore?): StandingsTeamRowDataModel {
        // Unlike the stats, a null flag is not kept: qualified and playing each become false
        // unless the update says true.
        val qualified = updated.qualified == true
        val playing = updated.isLive == true
        // Each count becomes a string; for example, played = 12 gives "12", while a null played
        // keeps the current string.
        val stats = StandingsTeamStatsDataModel(
            played = updated.played?.toString() ?: standingStats.played,
            win = updated.won?.toString() ?: standingStats.win,
            draw = updated.drawn?.toString() ?: standingStats.draw,
            loose = updated.lost?.toString() ?: standingStats.loose,
            goalsFor = updated.goalsFor?.toString() ?: standingStats.goalsFor,
            goalsAgainst = updated.goalsAgainst?.toString() ?: standingStats.goalsAgainst,
            points = updated.points?.toString() ?: standingStats.points,
            goalDifference = updated.goalDifference?.toString() ?: standingStats.goalDifference
        )
        // liveScore is always replaced, so a null updatedScore clears any earlier score, while a
        // null rank keeps the current one.
        return copy(
            isQualified = qualified,
            isPlaying = playing,
            standingStats = stats,
            rank = updated.rank ?: rank,
            liveScore = updatedScore
        )
    }
}
