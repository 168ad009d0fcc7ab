/*
 * Receives the concrete CityRepositoryImpl through its @Inject constructor and hands it out typed
 * as CityRepository.
 */
package com.bradara.feature.map.domain.usecases

import com.bradara.feature.map.data.city.CityRepository
import com.bradara.feature.map.data.city.CityRepositoryImpl
import javax.inject.Inject

class GetCityPoints @Inject constructor(cityRepository: CityRepositoryImpl) {
    val cityRepository: CityRepository = cityRepository
}
