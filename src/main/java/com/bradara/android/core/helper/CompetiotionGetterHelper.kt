/*
 * Lookup contract that resolves a Competition by id or by code, either from its own source or from
 * a given list.
 */
package com.bradara.android.core.helper

import com.bradara.feature.common.datamodels.competition.Competition

interface CompetiotionGetterHelper {

    fun getCompetitionById(competitionId: String): Competition

    fun getCompetitionByCode(competitionCode: String): Competition

    fun getCompetitionByCode(competitionList: List<Competition>, competitionCode: String?): Competition
}
