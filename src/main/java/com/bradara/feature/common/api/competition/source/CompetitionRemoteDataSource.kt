package com.bradara.feature.common.api.competition.source

import com.bradara.feature.common.api.competition.ICompetitionApi

/**
 * Only holds the API instance; it exposes no calls of its own.
 */
class CompetitionRemoteDataSource(private val api: ICompetitionApi)
