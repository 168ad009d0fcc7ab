package com.bradara.feature.common.api.competition.source

import com.bradara.feature.common.api.competition.ICompetitionApi

/**
 * Holds the API instance CompetitionRepository calls.
 */
class CompetitionRemoteDataSource(val api: ICompetitionApi)
