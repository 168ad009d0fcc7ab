/*
 * Contract for loading one city by id, returned as ParsedResponse success or error.
 */
package com.bradara.feature.map.data.city

import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.City

interface CityRepository {

    suspend fun getCityPoints(cityId: String): ParsedResponse<City>
}
