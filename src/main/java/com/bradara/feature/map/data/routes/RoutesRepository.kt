package com.bradara.feature.map.data.routes

import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.Route

interface RoutesRepository {

    /**
     * The routes of the city for the competition, with texts in the given language.
     */
    suspend fun fetchCustomRoute(cityId: String, competitionId: String, language: String): ParsedResponse<List<Route>>
}
