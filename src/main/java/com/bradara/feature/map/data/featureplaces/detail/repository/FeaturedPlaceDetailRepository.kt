package com.bradara.feature.map.data.featureplaces.detail.repository

import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.FeaturedPlaceDetail

interface FeaturedPlaceDetailRepository {

    /**
     * Fetches the detail of one place in a language, wrapped in ParsedResponse.
     */
    suspend fun getFeaturedPlaceDetail(
        placeId: String,
        language: String
    ): ParsedResponse<FeaturedPlaceDetail>

}
