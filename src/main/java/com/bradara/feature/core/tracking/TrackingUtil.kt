/*
 * Writes tracking parameters into Android Bundles under keys from TrackingKey.ScreenProperty:
 * comma-joined competition and team id lists, a match name, a partners entry and an upper-cased
 * page language. It also maps a competition phase to a lowercase label. The list methods and
 * putMatchName write into a caller-owned bundle; createPartnersBundle makes a new one.
 */
package com.bradara.feature.core.tracking

import android.os.Bundle
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel

object TrackingUtil {

    /**
     * Adds competition_id to a bundle
     *
     * @param bundle
     * @param competitionIds
     */
    fun putCompetitionIds(bundle: Bundle, competitionIds: List<String>, isTickets: Boolean) {
        // An empty list writes nothing, so any value already stored under the key stays. For
        // example, ["12", "40"] is stored as "12,40".
        if (competitionIds.isNotEmpty()) {
            val competition = StringBuilder()
            val i = competitionIds.iterator()
            while (i.hasNext()) {
                competition.append(i.next())
                // The comma goes only between entries, so there is no trailing comma; a single id
                // is stored as it is.
                if (i.hasNext()) {
                    competition.append(",")
                }
            }
            // Each call writes one key, chosen by isTickets, so ticket and non-ticket ids never
            // share a key.
            if (isTickets) {
                bundle.putString(
                    TrackingKey.ScreenProperty.COMPETITION_ID_TICKETS.parameterKey,
                    competition.toString()
                )
            } else {
                bundle.putString(
                    TrackingKey.ScreenProperty.COMPETITION_ID.parameterKey,
                    competition.toString()
                )
            }
        }
    }

    /**
     * Adds team_id to a bundle
     *
     * @param bundle
     * @param teamIds
     */
    fun putTeamIds(bundle: Bundle, teamIds: List<String>) {
        if (teamIds.isNotEmpty()) {
            val team = StringBuilder()
            val i = teamIds.iterator()
            while (i.hasNext()) {
                team.append(i.next())
                if (i.hasNext()) {
                    team.append(",")
                }
            }
            bundle.putString(TrackingKey.ScreenProperty.TEAM_ID.parameterKey, team.toString())
        }
    }

    /**
     * Puts the match name in a bundle
     *
     * @param bundle the target bundle
     * @param homeTeam
     * @param awayTeam
     */
    fun putMatchName(bundle: Bundle, homeTeam: String, awayTeam: String) {
        // The name is built by TrackingNamingHelper with "-" as separator; for example, home "A"
        // and away "B" give "A-B".
        bundle.putString(
            TrackingKey.ScreenProperty.MATCH_NAME.parameterKey,
            TrackingNamingHelper.buildMatchName(homeTeam, awayTeam, "-")
        )
    }

    /**
     * Creates a partners bundle
     *
     * @param sponsorName
     * @return the bundle partners
     */
    fun createPartnersBundle(sponsorName: String): Bundle {
        val bundle = Bundle()
        bundle.putString(TrackingKey.ScreenProperty.PARTNERS.parameterKey, sponsorName)
        return bundle
    }

    fun phaseName(competitionPhase: CompetitionPhaseModel): String {
        // Any phase other than the three listed, including phases added to the model later, maps
        // to "all".
        return when (competitionPhase) {
            CompetitionPhaseModel.PREQUALIFYING -> "prequalifying"
            CompetitionPhaseModel.QUALIFYING -> "qualifying"
            CompetitionPhaseModel.TOURNAMENT -> "tournament"
            else -> "all"
        }
    }

    /**
     * Add page language to event bundle
     *
     * @param bundle
     * @param language
     */
    fun putPageLanguage(bundle: Bundle, language: String) =
        bundle.putString(
            TrackingKey.ScreenProperty.PAGE_LANGUAGE.parameterKey,
            language.uppercase()
        )
}
