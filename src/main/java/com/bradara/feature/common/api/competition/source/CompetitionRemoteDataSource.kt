package com.bradara.feature.common.api.competition.source

import com.bradara.feature.common.api.competition.ICompetitionApi
import javax.inject.Inject

/**
 * Holds the API instance CompetitionRepository calls.
 */
class CompetitionRemoteDataSource @Inject constructor(val api: ICompetitionApi)
