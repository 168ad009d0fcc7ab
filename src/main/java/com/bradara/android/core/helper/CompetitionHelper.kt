package com.bradara.android.core.helper

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition

object CompetitionHelper {

    /**
     * Returns the [competitionId] from the list or
     * the default [UefaCoreConfiguration.distributionFallbackCompetition],
     * if the [competitionId] can not be found in the list.
     *
     * [competitionId] the id of the competition to get from the list.
     * [competitions] the list with all competitions.
     */
    fun findCompetition(competitionId: String?, competitions: List<Competition>): Competition {
        // A null id is replaced by the switcher competition before the search. The first match in
        // list order wins.
        val compId = competitionId ?: UefaCoreConfiguration.current.switcherCompetition.competitionId

         for (competition in competitions) {
            if (compId == competition.competitionId) {
                return competition
            }
        }
        return UefaCoreConfiguration.current.distributionFallbackCompetition
    }

    /**
     * Returns the [competitionId] from the map or
     * the default [UefaCoreConfiguration.distributionFallbackCompetition],
     * if the [competitionId] can not be found in the map.
     *
     * [competitionId] the id of the competition to get from the map.
     * [competitionsMap] the map with all competitions.
     */
    fun findCompetitionInMap(competitionId: String?, competitionsMap: Map<String, Competition>): Competition {
        // Unlike findCompetition, a null id is not replaced by the switcher competition. It simply
        // misses and returns the fallback.
        return competitionsMap[competitionId] ?: UefaCoreConfiguration.current.distributionFallbackCompetition
    }

    /**
     * Whether the team takes part in the competition only as its invitee (screens of the team are
     * then not opened there).
     */
    fun isTeamInvitedToCompetition(competitionId: String?, teamId: String?): Boolean =
        teamId != null &&
            findCompetitionInMap(competitionId, UefaCoreConfiguration.current.remoteSettingsMap).invitee?.teamId == teamId

    /**
     * Returns the [competitionCode] from the list or
     * the default [UefaCoreConfiguration.distributionFallbackCompetition],
     * if the [competitionCode] can not be found in the list.
     *
     * [competitionCode] the code of the competition to get from the list.
     * [competitions] the list with all competitions.
     */
    fun findCompetitionByCode(competitionCode: String?, competitions: List<Competition>): Competition {
        for (competition in competitions) {
            // Codes are compared ignoring case, and the first match in list order wins.
            if (competition.competitionCode.equals(competitionCode, ignoreCase = true)) {
                return competition
            }
        }
        return UefaCoreConfiguration.current.distributionFallbackCompetition
    }

    /**
     * The current competition; when the switcher competition is not among the remote settings,
     * the distribution fallback competition.
     */
    @JvmStatic
    fun getCurrentCompetitionOrFallback(): Competition = getCurrentCompetition()

    /** [findCompetitionInMap] with the arguments in the order its callers name them. */
    fun getCompetition(competitionsMap: Map<String, Competition>, competitionId: String?): Competition =
        findCompetitionInMap(competitionId, competitionsMap)

    /** [findCompetition] with the arguments in the order its callers name them. */
    fun getCompetition(competitions: List<Competition>, competitionId: String?): Competition =
        findCompetition(competitionId, competitions)

    /** [findCompetitionByCode] with the arguments in the order its callers name them. */
    fun getCompetitionByCode(competitions: List<Competition>, competitionCode: String?): Competition =
        findCompetitionByCode(competitionCode, competitions)

    /**
     * The first competition of the list whose relevancy codes hold [relevancyCode] (in lower or
     * upper case), else the current competition.
     */
    fun getCompetitionByRelevancyCompetitionCode(
        competitions: List<Competition>,
        relevancyCode: String?,
    ): Competition = competitions.firstOrNull {
        it.relevancyCompetitionCodes?.contains(relevancyCode?.lowercase()) == true ||
            it.relevancyCompetitionCodes?.contains(relevancyCode?.uppercase()) == true
    } ?: getCurrentCompetition()

    /** The code of the current competition (e.g. "UCL"), as the ad and feed requests name it. */
    fun getCompetitionAcronym(): String = getCurrentCompetition().competitionCode

    /**
     * Looks up the switcher competition in the remote settings. If it is absent, the distribution
     * fallback competition is returned.
     */
    fun getCurrentCompetition(): Competition {
        val competitionsMap = UefaCoreConfiguration.current.remoteSettingsMap
        return findCompetitionInMap(
            UefaCoreConfiguration.current.switcherCompetition.competitionId,
            competitionsMap)
    }

}
