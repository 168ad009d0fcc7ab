/*
 * Reads a competition's structure and seasons through the API client and reshapes them into rounds
 * paired with their ordered matchdays, the active round, the current season, and the years of past
 * seasons. loadActiveRound builds on loadRounds, while both season methods fetch the season list
 * and convert entries with SeasonDataModelImpl.fromSeason, dropping those it returns null for.
 * Every result is an Rx source that does nothing until subscribed.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.component.data.RoundWithMatchdays
import com.bradara.android.core.component.data.season.SeasonDataModelImpl
import com.bradara.android.core.component.data.season.SeasonStatusModel
import com.bradara.android.core.api.match.model.MatchDay
import io.reactivex.Maybe
import io.reactivex.Single

internal object CompetitionService {

    fun loadActiveRound(seasonYear: String, competitionId: String): Maybe<RoundWithMatchdays> {
        // Rounds arrive sorted by orderInCompetition, so the first active one in that order wins;
        // with no active round the Maybe completes empty.
        return loadRounds(seasonYear, competitionId).flatMapMaybe {
            for (round in it) {
                if (round.round.active) {
                    return@flatMapMaybe Maybe.just(round)
                }
            }
            Maybe.empty()
        }

    }

    fun loadRounds(seasonYear: String, competitionId: String): Single<List<RoundWithMatchdays>> {
        return ApiClient.getInstance().competitionDelegate.loadCompetitionStructure(competitionId, seasonYear).map {
            val rounds = arrayListOf<RoundWithMatchdays>()

            val competitionRounds = it.rounds
            val competitionMatchDays = it.matchdays

            // Missing rounds give an empty list, and missing matchdays give each round an empty
            // matchday list.
            if (competitionRounds != null) {
                for (round in competitionRounds) {
                    // Matchdays join their round by id and sort numerically, so "10" follows "9";
                    // a non-integer sequenceNumber makes toInt throw and fails the Single.
                    val matchdays: List<MatchDay> = if (competitionMatchDays != null) {
                        competitionMatchDays.filter {
                            (it.roundId == round.id)
                        }.sortedBy {
                            it.sequenceNumber.toInt()
                        }
                    } else {
                        listOf()
                    }

                    rounds.add(RoundWithMatchdays(round, matchdays))
                }
            }

            rounds.sortedBy {
                it.round.orderInCompetition
            }
        }
    }

    /**
     * The season of the competition marked ACTIVE; the Single fails when there is none.
     */
    fun loadCurrentSeason(competitionId: String): Single<SeasonDataModelImpl> {
        return ApiClient.getInstance().competitionDelegate.fetchCompetition(competitionId)
            .map { seasons ->
                seasons.mapNotNull { SeasonDataModelImpl.fromSeason(it) }
                    .first { it.status == SeasonStatusModel.ACTIVE }
            }
    }

    fun loadHistoricalSeasons(competitionId: String): Single<List<String>> {
        return ApiClient.getInstance().competitionDelegate.fetchCompetition(competitionId)
            .map {
                it.mapNotNull {
                    SeasonDataModelImpl.fromSeason(it)
                }
            }
            .doOnSuccess {
                // An empty converted list fails the Single here, before filtering, with a
                // different message than when seasons exist but none is historical.
                if (it.isEmpty()) {
                    throw NullPointerException("Failed to retrieve seasons for competition Id Current")
                }
            }
            .flattenAsObservable { it }
            .filter {
                it.status == SeasonStatusModel.HISTORICAL
            }
            .map { it.seasonYear }
            .toList()
            .map {
                if (it.isEmpty()) {
                    throw NullPointerException("Collection of historical seasons is empty.")
                }
                it
            }
    }
}
