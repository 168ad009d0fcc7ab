/*
 * Holds one group's standings table as a Parcelable UI model: ids, names, team rows, league,
 * display config, phase and season. Parcelize writes every constructor property to the parcel,
 * phase and season included. equals and hashCode are written by hand instead of generated. equals
 * checks every field except phase and season. hashCode uses only fields that equals also checks,
 * so equal models always hash alike.
 */
package com.bradara.feature.standings.compose.all.model

import android.os.Parcelable

import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.LeagueDataModel
import com.bradara.feature.match.api.model.Group

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupStandingUIModel(
    val isLive: Boolean,
    val groupCompetitionId: String,
    val groupId: String,
    val roundId: String?,
    val groupInternationalName: String,
    val groupDisplayName: String,
    val groupShortName: String,
    val standings: List<StandingsTeamRowDataModel>,
    val league: LeagueDataModel?,
    val config: GroupStandingsDataModelConfig,
    val competitionPhase: Group.Phase?,
    val seasonYear: String?,
): Parcelable {

    // competitionPhase and seasonYear are not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other yields a null class here, so the method returns false.
        if (javaClass != other?.javaClass) return false

        other as GroupStandingUIModel

        if (isLive != other.isLive) return false
        if (groupCompetitionId != other.groupCompetitionId) return false
        if (groupId != other.groupId) return false
        if (roundId != other.roundId) return false
        if (groupInternationalName != other.groupInternationalName) return false
        if (groupDisplayName != other.groupDisplayName) return false
        if (groupShortName != other.groupShortName) return false
        // List equality compares the rows pairwise in order, so the same teams in a different
        // order make the models unequal.
        if (standings != other.standings) return false
        if (league != other.league) return false
        if (config != other.config) return false

        return true
    }

    // standings, competitionPhase and seasonYear are not part of the hash
    override fun hashCode(): Int {
        // This is the usual 31-multiplier chain. Models that differ only in rows get the same
        // hash, but equals still tells them apart.
        var result = isLive.hashCode()
        result = 31 * result + groupCompetitionId.hashCode()
        result = 31 * result + groupId.hashCode()
        // A null roundId, like a null league below, adds 0 before the next multiply.
        result = 31 * result + (roundId?.hashCode() ?: 0)
        result = 31 * result + groupInternationalName.hashCode()
        result = 31 * result + groupDisplayName.hashCode()
        result = 31 * result + groupShortName.hashCode()
        result = 31 * result + (league?.hashCode() ?: 0)
        result = 31 * result + config.hashCode()
        return result
    }
}
