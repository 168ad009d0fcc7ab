/*
 * Builds parcelable form guides, each made of a team and a list of match slots in which null marks
 * an empty slot. One factory converts a form guide DTO and pads its entries with nulls up to a
 * requested count. It returns null when the team can't be built. The other factory takes a match
 * list, keeps the matches that involve a given team id, derives up to three results from that
 * team's side and pads them to exactly three.
 */
package com.bradara.features.datacard.data.formguide.model

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.api.model.Match
import com.bradara.android.core.api.datacard.model.formguide.FormGuideItem as FormGuideItemDTO
import com.bradara.android.core.api.datacard.model.formguide.TeamFormGuide as TeamFormGuideDTO
import java.util.Calendar
import kotlinx.parcelize.Parcelize

@Parcelize
data class TeamFormGuideModel(val team: FormGuideTeamModel, val matches: List<FormGuideMatchModel?>) :
    Parcelable {

    companion object {
        /**
         * The padding only ever adds nulls and never truncates, because repeat does nothing for a
         * count of zero or less. With a required count of 5 and 3 converted entries, 2 nulls are
         * appended. With 7 converted entries the list stays at 7.
         */
        fun create(
            teamFormGuideDTO: TeamFormGuideDTO?,
            requiredFormMatchesCount: Int,
            teamName: String?,
            teamAbbreviation: String?,
            currentLanguage: String?,
        ): TeamFormGuideModel? {
            // If this returns null, create returns null as well, even when the DTO holds matches.
            val team = FormGuideTeamModel.create(
                teamFormGuideDTO?.team, teamName, teamAbbreviation, currentLanguage
            )

            // Entries whose conversion returns null are dropped here, so the padding below counts
            // them as missing.
            val filledMatches: MutableList<FormGuideMatchModel?> = teamFormGuideDTO?.formguide?.mapNotNull { matchDTO ->
                FormGuideMatchModel.create(matchDTO, currentLanguage)
            }?.toMutableList() ?: mutableListOf()

            //Fill in the missing matches of the guide
            val missingMatchCount = requiredFormMatchesCount - filledMatches.size
            repeat(missingMatchCount) {
                val missingMatch: FormGuideMatchModel? = null
                filledMatches.add(missingMatch)
            }

            return if (team != null) {
                TeamFormGuideModel(
                    team = team, matches = filledMatches.toList()
                )
            } else {
                null
            }
        }

        fun createRecentForTeam(
            teamId: String,
            team: FormGuideTeamModel,
            matches: List<Match>?,
            currentLanguage: String?,
        ): TeamFormGuideModel = run {

            // A match is dropped when it lacks either team name, either total goal count or the
            // competition region. The take(3) then keeps the first three survivors in input order.
            val filledMatches: MutableList<FormGuideMatchModel?> = matches
                ?.filter { it.homeTeam?.id == teamId || it.awayTeam?.id == teamId }?.asSequence()?.map { match ->
                    val teamHome = match.homeTeam
                    val teamAway = match.awayTeam
                    // The display name is preferred, with the international name as the fallback.
                    val homeName = teamHome?.displayName ?: teamHome?.internationalName
                    val awayName = teamAway?.displayName ?: teamAway?.internationalName
                    val score = match.score
                    val homeGoals = score?.total?.home
                    val awayGoals = score?.total?.away
                    val competition = match.competition
                    val competitionCountryCode = competition.region
                    @Suppress("ComplexCondition") if (homeName != null && awayName != null && homeGoals != null && awayGoals != null && competitionCountryCode != null) {
                        // Goals are read from the given team's side. At 2–1 the result is WIN if
                        // the team is home and LOSS if it is away. Equal goals give DRAW, as does
                        // a team id that matches neither side.
                        val outcome = when {
                            homeGoals > awayGoals && teamId == teamHome?.id -> FormGuideItemDTO.Outcome.WIN
                            homeGoals < awayGoals && teamId == teamHome?.id -> FormGuideItemDTO.Outcome.LOSS
                            homeGoals > awayGoals && teamId == teamAway?.id -> FormGuideItemDTO.Outcome.LOSS
                            homeGoals < awayGoals && teamId == teamAway?.id -> FormGuideItemDTO.Outcome.WIN
                            else -> FormGuideItemDTO.Outcome.DRAW
                        }
                        FormGuideMatchModel(
                            matchId = match.id,
                            competitionId = competition.id,
                            seasonYear = Calendar.getInstance().get(Calendar.YEAR),
                            homeTeamName = homeName,
                            awayTeamName = awayName,
                            homeScore = homeGoals,
                            awayScore = awayGoals,
                            phase = match.phase?.name,
                            subtitle = LanguageHelper.getLocalized(competition.nameMap()),
                            circleModel = FormGuideCircleModel(outcome),
                            region = competitionCountryCode,
                            date = match.kickOffTime.date
                        )
                    } else {
                        null
                    }
                }?.filterNotNull()?.take(3)?.toList()?.toMutableList()
                ?: mutableListOf()

            // Fill in the missing matches of the guide
            val missingMatchCount = 3 - filledMatches.size
            // Because take(3) allows at most three entries, this padding always leaves exactly
            // three slots.
            repeat(missingMatchCount) {
                val missingMatch: FormGuideMatchModel? = null
                filledMatches.add(missingMatch)
            }

            TeamFormGuideModel(
                team = team,
                matches = filledMatches.toList()
            )
        }
    }
}
