/*
 * Turns form guide responses from the remote data source into UI models for a match or a single
 * team. Each load method fetches once, picks team entries from the response data by id, and builds
 * team and match models for the given locale. It returns null when the fetch fails or a required
 * piece is missing, so callers handle a single null case.
 */
package com.bradara.features.datacard.data

import com.bradara.features.datacard.data.formguide.FormGuideUIConfig
import com.bradara.features.datacard.data.formguide.model.FormGuideMatchModel
import com.bradara.features.datacard.data.formguide.model.FormGuideTeamModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.features.datacard.data.formguide.model.TeamFormGuideModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Data card repository
 */
@Singleton
class DataCardRepository @Inject constructor(private val remoteDataSource: DataCardRemoteDataSource) {

    /**
     * Load match form guide
     */
    suspend fun loadMatchFormGuide(
        matchId: String,
        homeTeamId: String,
        awayTeamId: String,
        config: FormGuideUIConfig,
        localeName: String,
        countryCode: String,
        dateFormat: String,
        limit: Int = 5,
    ): MatchFormGuideModel? {
        val result = remoteDataSource.loadMatchFormGuide(matchId = matchId, limit = limit) ?: return null
        // Team entries are matched by id. If the response lacks a team the result is null, and if
        // ids repeat the first entry wins.
        val homeTeamResult = result.data.firstOrNull { it.team.id == homeTeamId }
        val awayTeamResult = result.data.firstOrNull { it.team.id == awayTeamId }

        val homeTeamModel = FormGuideTeamModel.create(
            dto = homeTeamResult?.team,
            teamName = null,
            teamAbbreviation = null,
            currentLanguage = localeName,
        )
        val awayTeamModel = FormGuideTeamModel.create(
            dto = awayTeamResult?.team,
            teamName = null,
            teamAbbreviation = null,
            currentLanguage = localeName,
        )
        // mapNotNull drops fixtures the factory rejects, so five fetched items can yield fewer
        // models.
        val homeTeamMatchesModel = homeTeamResult?.formguide?.mapNotNull {
            FormGuideMatchModel.create(dto = it, currentLanguage = localeName)
        }
        val awayTeamMatchesModel = awayTeamResult?.formguide?.mapNotNull {
            FormGuideMatchModel.create(dto = it, currentLanguage = localeName)
        }

        // Both sides need a team model and at least one match, so no half-filled match card is
        // ever returned.
        if (homeTeamModel == null || awayTeamModel == null ||
            homeTeamMatchesModel.isNullOrEmpty() || awayTeamMatchesModel.isNullOrEmpty()) {
            return null
        }
        return MatchFormGuideModel(
            id = matchId,
            homeTeam = homeTeamModel,
            awayTeam = awayTeamModel,
            homeTeamMatches = homeTeamMatchesModel,
            awayTeamMatches = awayTeamMatchesModel,
            config = config,
            countryCode = countryCode,
            dateFormat = dateFormat,
        )
    }

    /**
     * Load team form guide
     */
    suspend fun loadTeamFormGuide(
        teamId: String,
        teamName: String,
        teamAbbreviation: String,
        localeName: String,
        limit: Int,
    ): TeamFormGuideModel? {
        val result = remoteDataSource.loadTeamFormGuide(teamId = teamId, limit = limit) ?: return null
        // The team is found by id within the response rather than by taking the first entry, and a
        // missing entry reaches the factory as null.
        val teamResult = result.data.firstOrNull { it.team.id == teamId }
        val teamModel = TeamFormGuideModel.create(
            teamResult,
            limit,
            teamName,
            teamAbbreviation,
            localeName,
        ) ?: return null
        // The result is rebuilt from the factory's team, with its matches turned into a List by
        // toList.
        return TeamFormGuideModel(
            team = teamModel.team,
            matches = teamModel.matches.toList(),
        )
    }
}
