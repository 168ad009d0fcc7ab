/*
 * Builds RxJava Singles that load onboarding club data for a list of competition ids.
 * loadClubsData sends one round-participants request per competition alongside a user-country
 * lookup. It turns each competition's participants into a team structure keyed by competition id,
 * adds a combined "ALL" entry, and reports any error as a failed ResultWrapper instead of an error
 * signal. loadOnboardingTeams sends one teams request per competition and maps each id to its
 * teams. Both pair results with ids by index, relying on the zip keeping the order of
 * competitionIds.
 */
package com.bradara.ucl.ui.onboarding

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.bradara.android.core.api.ApiClient
import com.bradara.android.core.api.ApiResponse
import com.bradara.android.core.api.ResultWrapper
import com.bradara.android.core.api.Success
import com.bradara.android.core.api.country.CountryRepository
import com.bradara.android.core.api.country.datamodel.UserCountryDataModel
import com.bradara.android.core.api.rounds.RoundsRepository
import com.bradara.android.core.api.rounds.model.RoundParticipants
import com.bradara.android.core.api.toFailure
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.rest.service.mapper.OnboardingMapper
import com.bradara.android.core.ui.clubs.TeamSavedType
import com.bradara.feature.common.api.competition.models.Team
import com.bradara.feature.common.datamodels.general.Gender
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import io.reactivex.internal.operators.single.SingleZipIterable

object OnboardingDataService {
    fun loadClubsData(
        context: Context,
        selectionType: TeamSavedType,
        gender: Gender,
        competitionIds: ArrayList<String>,
        includeAll: Boolean
    ): SingleOnErrorReturn<ResultWrapper<Map<String, List<Any>>>> {
        // One request per competition id, all for the current season. In RxJava 2 an empty id list
        // makes the iterable zip fail with NoSuchElementException, which the final error handler
        // turns into a failure result.
        val roundReqs =
                competitionIds.map { RoundsRepository.loadRoundParticipants(ApiClient.getInstance().roundsDelegate.context, it, UefaCoreConfiguration.current.currentSeason, null) }

        // Collects the round participants of every competition in request order
        val apiCallsPerComp = SingleZipIterable(
                roundReqs,
                Function<Array<out Any?>, List<List<RoundParticipants>>> { results ->
                    results.map { it as List<RoundParticipants> }
                }
        )

        // If the country response is not a Success, the country becomes null and the teams are
        // still built without it. An error from either source fails the whole zip instead.
        val singlePair = Single.zip(
                CountryRepository.loadUserCountry(ApiClient.getInstance().countryDelegate.context),
                apiCallsPerComp,
                BiFunction<ApiResponse<UserCountryDataModel>, List<List<RoundParticipants>>, Pair<UserCountryDataModel?, List<List<RoundParticipants>>>> { apiResponseCountryDataModel, roundParticipants ->
                    val userCountry = (apiResponseCountryDataModel as? Success<UserCountryDataModel>)?.data as UserCountryDataModel?
                    Pair(userCountry, roundParticipants)
                }
        )

        val allKey = "ALL"

        // Runs only after the country and every competition's participants have arrived.
        val mapped = SingleMap(
                singlePair,
                Function<Pair<UserCountryDataModel?, List<List<RoundParticipants>>>, ResultWrapper<Map<String, List<Any>>>> { data ->
                    val userCountryDataModel = data.first

                    // Entry i of the zipped participants belongs to competitionIds[i]. Each
                    // per-competition structure gets false for the flag that the combined entry
                    // takes from includeAll.
                    val teamsPerCompetition = data.second.mapIndexed { index, roundParticipants ->
                        Pair(
                                competitionIds[index], OnboardingMapper.buildTeamsDataStructure(
                                context,
                                userCountryDataModel,
                                roundParticipants,
                                false,
                                selectionType,
                                gender
                        )
                        )
                    }

                    // Duplicate competition ids keep only the last structure. An id equal to "ALL"
                    // is overwritten by the combined entry written next.
                    val map = SnapshotStateMap<String, List<Any>>()
                    map.putAll(teamsPerCompetition.toMap())

                    // The "ALL" entry holds the participants of every competition together
                    map[allKey] = OnboardingMapper.buildTeamsDataStructure(
                            context,
                            userCountryDataModel,
                            data.second.map { it }.flatten(),
                            includeAll,
                            selectionType,
                            gender
                    )

                    // Copies the entries into a plain Map, so callers do not receive the snapshot
                    // state map itself.
                    val result = map.toMap()
                    if (result.isEmpty()) {
                        ResultWrapper<Map<String, List<Any>>>(toFailure(NullPointerException("'list' is empty")))
                    } else {
                        ResultWrapper<Map<String, List<Any>>>(result)
                    }
                }
        )

        // Any error from the requests or the mapping is emitted as a ResultWrapper failure, so
        // subscribers see a success signal carrying the error.
        return SingleOnErrorReturn(
                mapped,
                Function<Throwable, ResultWrapper<Map<String, List<Any>>>> { ResultWrapper(toFailure(it)) },
                null
        )
    }

    /**
     * Unlike loadClubsData, this Single has no error handling, so one failing request fails the
     * whole result.
     */
    fun loadOnboardingTeams(competitionIds: ArrayList<String>): SingleZipIterable<List<Team>, Map<String, List<Team>>> {
        val teamReqs = competitionIds.map {
            // One teams request per competition id, for the current season.
            ApiClient.getInstance().teamsDelegate.loadTeams(
                500, it,
                0, UefaCoreConfiguration.current.currentSeason
            )
        }

        // Maps every competition id to the teams loaded for it
        return SingleZipIterable(
                teamReqs,
                Function<Array<out Any?>, Map<String, List<Team>>> { results ->
                    results.map { it as List<Team> }.mapIndexed { index, teams ->
                        Pair(competitionIds[index], teams)
                    }.toMap()
                }
        )
    }
}
