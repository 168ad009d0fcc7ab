/*
 * Answers competition lookups by delegating to RSRepository. Two methods forward directly; the
 * others scan the full list from getAllCompetitions with firstOrNull, so the first match in list
 * order wins. Each scan reads the list again.
 */
package com.bradara.feature.core.remotesettings.api.di

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionIdentifiers
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.remotesettings.api.RSRepository

class CompetitionGetterHelperImpl(private val repository: RSRepository) : CompetitionGetterHelper {
    override fun findCompetitionByCode(code: String?): Competition {
        return repository.findCompetitionByCode(code)
    }

    override fun getCompetition(competitionId: String?): Competition {
        return repository.getCompetition(competitionId)
    }

    // Matches the code in lower or upper case; falls back to the switcher's current competition.
    override fun findRelevantCompetition(relevancyCode: String?): Competition {
        // A null relevancyCode looks for null in each code list, and a competition with no
        // relevancyCompetitionCodes never matches. Mixed case stored as "Ab" is never found, since
        // only "ab" and "AB" are tried.
        return repository.getAllCompetitions().firstOrNull {
            it.relevancyCompetitionCodes?.contains(relevancyCode?.lowercase()) ?: false ||
                    it.relevancyCompetitionCodes?.contains(relevancyCode?.uppercase()) ?: false
        } ?: repository.getCompetition(null)
    }

    /**
     * This is an exact, case-sensitive id match that returns null when nothing matches, unlike the
     * other lookups here.
     */
    override fun findCompetition(competitionId: String?): Competition? {
        return repository.getAllCompetitions().firstOrNull { it.competitionId == competitionId }
    }

    /**
     * Falls back in order: competitionCode ignoring case, then any relevancy code ignoring case,
     * then the first competition listed. An empty list gives the default constant, so this never
     * returns null.
     */
    override fun requireCompetition(competitionCode: String): Competition {
        val competitions = repository.getAllCompetitions()
        return competitions.firstOrNull { it.competitionCode.equals(competitionCode, ignoreCase = true) }
            ?: competitions.firstOrNull { it.relevancyCompetitionCodes.orEmpty().any { code -> code.equals(competitionCode, ignoreCase = true) } }
            ?: competitions.firstOrNull()
            ?: CompetitionIdentifiers.DEFAULT_UEL_COMPETITION
    }
}
