/*
 * Turns event companion tickets into onboarding places, one per run of same-city tickets, each
 * holding its matches with ticket counts. mapAndSortTickets sorts by kick-off and keeps one open
 * place. Consecutive tickets for that city are merged into it. A different city closes it into the
 * result and opens a new one. Only adjacent tickets merge, so a city can appear twice if another
 * city's match falls between its matches. buildPlace and buildMatch make the models, fetching
 * badge URL formats from remote settings.
 */
package com.bradara.feature.eventcompanion.utils

import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.match.ECOMatch
import com.bradara.android.core.component.ui.compose.eventcompanion.onboarding.place.ECOPlace
import com.bradara.android.core.component.ui.compose.tag.TagDefinition
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.helpers.LocalePreferences
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.api.settings.EcSettings
import com.bradara.feature.eventcompanion.model.EventCompanionTicket
import com.bradara.feature.match.ui.data.legacy.MatchDataModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.uel.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class EventCompanionMapper @Inject constructor(
    private val remoteSettings: RSRepository,
    val environment: Environment,
) {

    /**
     * The badge URL format comes from remote settings for the season and optional competition
     * phase, with null as the first argument; the team code passed is the team's countryCode.
     */
    private fun buildClubLogoData(teamData: TeamDataModel, seasonYear: String, competitionPhaseId: String?) =
        ClubLogoDataBuilder.buildDataModel(
            bigLogoUrl = teamData.bigLogoUrl,
            mediumLogoUrl = teamData.mediumLogoUrl,
            smallLogoUrl = teamData.logoUrl,
            teamCode = teamData.countryCode,
            badgeUrlFormat = remoteSettings.getTeamBadgeUrl(null, seasonYear, competitionPhaseId)
        )

    /**
     * With groupTicket false every ticket is kept. With it true, only tickets that have a kick-off
     * time and pass isMatchRelevant remain. Empty input returns an empty list.
     */
    fun mapAndSortTickets(tickets: List<EventCompanionTicket>, groupTicket: Boolean): ArrayList<ECOPlace> {
        val places = arrayListOf<ECOPlace>()
        var dummyPlace: ECOPlace? = null

        // sortedBy puts tickets with a null kick-off first and keeps input order for equal times,
        // which fixes the order of places and matches.
        tickets
            .filter { !groupTicket || it.ticket.match.kickOffTime?.let { date -> isMatchRelevant(it.ticket.match.status, date) } == true }
            .sortedBy { it.ticket.match.kickOffTime }
            .forEach { ticket ->
                if (dummyPlace == null) {
                    // The first ticket opens the current place with a single match.
                    dummyPlace = buildPlace(ticket)
                } else {
                    if (dummyPlace!!.id == ticket.city.id) {
                        val currentPlace = dummyPlace!!
                        val existingMatches = currentPlace.matches
                        // Matches are identified by id2, so several tickets for one match collapse
                        // into one entry.
                        val match = existingMatches.find { it.matchId == ticket.ticket.match.id2 }

                        // An unseen match is appended, so matches within a place stay in kick-off
                        // order.
                        if (match == null) {
                            dummyPlace = currentPlace.copy(
                                matches = existingMatches.plus(
                                    buildMatch(
                                        ticket.ticket.match,
                                        ticket.isFake,
                                        ticket.ticket.tagDefinitions,
                                        ticket.ticket.tags
                                    )
                                )

                            )
                        } else {
                            // update number of tickets for existing match
                            val newEcoMatch = match.let {
                                // Example: a match at 1 real and 0 fake that receives a fake
                                // ticket becomes 1 real and 1 fake.
                                val fakeTicketsCount = if (ticket.isFake) it.fakeTicketsCount + 1 else it.fakeTicketsCount
                                val realTicketsCount = if (ticket.isFake) it.realTicketsCount else it.realTicketsCount + 1
                                it.copy(
                                    fakeTicketsCount = fakeTicketsCount,
                                    realTicketsCount = realTicketsCount,
                                    tagDefinitions = (ticket.ticket.tagDefinitions + it.tagDefinitions).distinct(),
                                    tags = (ticket.ticket.tags + it.tags).distinct()
                                )
                            }
                            // The merged match replaces the old one at the index indexOf finds by
                            // equality, leaving the other matches in place.
                            dummyPlace = currentPlace.copy(
                                matches = existingMatches.toMutableList().also { list ->
                                    list[existingMatches.indexOf(match)] = newEcoMatch
                                }
                            )
                        }
                    } else {
                        if (dummyPlace!!.id != ticket.city.id) {
                            // City changed: the current place is stored and a new one opens.
                            // Example: cities A, A, B, A by kick-off give places A with two
                            // tickets, then B, then A.
                            places.add(dummyPlace!!)
                            dummyPlace = buildPlace(ticket)
                        }
                    }
                }
            }

        // The loop only stores a place when the city changes, so the last open place is added
        // here.
        dummyPlace?.let { places.add(it) }
        return places
    }

    /**
     * A new match counts its one ticket as fake or real. The date uses "d MMM yyyy" in
     * LocalePreferences.locale, and is empty without a kick-off time.
     */
    private fun buildMatch(
        matchDataModel: MatchDataModel,
        isFake: Boolean,
        tagDefinitions: List<TagDefinition>,
        tagList: List<String>
    ): ECOMatch = ECOMatch(
        matchId = matchDataModel.id2,
        fakeTicketsCount = if (isFake) 1 else 0,
        realTicketsCount = if (isFake) 0 else 1,
        homeTeamName = matchDataModel.homeTeam.displayName,
        homeTeamLogo = buildClubLogoData(
            teamData = matchDataModel.homeTeam,
            seasonYear = matchDataModel.seasonYear.toString(),
            competitionPhaseId = matchDataModel.round?.competitionPhase?.name
        ),
        awayTeamName = matchDataModel.awayTeam.displayName,
        awayTeamLogo = buildClubLogoData(
            teamData = matchDataModel.awayTeam,
            seasonYear = matchDataModel.seasonYear.toString(),
            competitionPhaseId = matchDataModel.round?.competitionPhase?.name
        ),
        date = matchDataModel.kickOffTime?.let { SimpleDateFormat("d MMM yyyy", LocalePreferences.locale).format(it) }.orEmpty(),
        tagDefinitions = tagDefinitions,
        tags = tagList
    )

    /**
     * The city image falls back to an empty string; placeholderLogoResId supplies a drawable for
     * that case.
     */
    private fun buildPlace(ticket: EventCompanionTicket): ECOPlace = ECOPlace(
        id = ticket.city.id,
        name = ticket.city.name,
        logoUrl = ticket.city.imageUrl.orEmpty(),
        matches = listOf(
            buildMatch(
                ticket.ticket.match,
                ticket.isFake,
                ticket.ticket.tagDefinitions,
                ticket.ticket.tags
            )
        ),
        placeholderLogoResId = R.drawable.city_placeholder
    )

    /**
     * Both functions need no mapper instance; the ticket filter above calls isMatchRelevant.
     */
    companion object {
        /**
         * The settings a user starts with after picking [activeCityId] as the host city.
         */
        fun createDefaultSettings(
            competitionId: String,
            activeCityId: String,
            environment: Environment,
            gameScheduleTags: List<String>,
        ) = EcSettings(competitionId, activeCityId, environment, gameScheduleTags)

        // finished matches stay relevant for 14 hours after kick-off
        fun isMatchRelevant(matchStatus: MatchStatusModel, matchDate: Date) = when (matchStatus) {
            // These statuses are relevant whatever the kick-off date.
            MatchStatusModel.UPCOMING,
            MatchStatusModel.LIVE,
            MatchStatusModel.POSTPONED,
            MatchStatusModel.SUSPENDED,
            MatchStatusModel.UNKNOWN -> true
            // 14 hours is 50,400,000 ms. For a 10:00 kick-off the match is relevant until just
            // before 00:00 next day; equality counts as not relevant. Unlisted statuses give
            // false.
            MatchStatusModel.FINISHED -> matchDate.time + 14 * 60 * 60 * 1000L > Calendar.getInstance().time.time
            else -> false
        }
    }
}
