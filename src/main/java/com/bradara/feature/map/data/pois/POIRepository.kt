package com.bradara.feature.map.data.pois

import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.POI

interface POIRepository {

    /**
     * The places of the city with the given tags and in one of the given categories.
     */
    suspend fun fetchPOIs(cityId: String, tags: String, categories: List<String>): ParsedResponse<List<POI>>
}
