package com.bradara.feature.core.configuration

import com.bradara.feature.common.datamodels.competition.Competition

/**
 * Looks up the supported competitions by id, code or relevancy code.
 */
interface CompetitionGetterHelper {
    /**
     * The competition with [competitionId]; a null or unknown id gives the switcher's competition.
     */
    fun getCompetition(competitionId: String?): Competition

    /**
     * The competition with [code] in any case; an unknown code gives the switcher's competition.
     */
    fun findCompetitionByCode(code: String?): Competition

    /**
     * The first competition whose relevancy codes hold [relevancyCode].
     */
    fun findRelevantCompetition(relevancyCode: String?): Competition

    /**
     * The competition with [competitionId], or null when no supported competition has it.
     */
    fun findCompetition(competitionId: String?): Competition?

    /**
     * The competition with [competitionCode] without falling back on the switcher (which itself
     * asks for it): an unknown code gives the first supported competition.
     */
    fun requireCompetition(competitionCode: String): Competition
}
