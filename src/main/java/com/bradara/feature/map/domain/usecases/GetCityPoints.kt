package com.bradara.feature.map.domain.usecases

import com.bradara.feature.map.data.city.CityRepository
import com.bradara.feature.map.data.city.CityRepositoryImpl

/**
 * Requires CityRepositoryImpl, yet callers see only the CityRepository interface.
 */
class GetCityPoints(cityRepository: CityRepositoryImpl) {
    val cityRepository: CityRepository = cityRepository
}
