/*
 * Injected holder that exposes the concrete POI repository only through its POIRepository
 * interface type.
 */
package com.bradara.feature.map.domain.usecases

import com.bradara.feature.map.data.pois.POIRepository
import com.bradara.feature.map.data.pois.POIRepositoryImpl
import javax.inject.Inject

class GetPOIByCategory @Inject constructor(
    poiRepository: POIRepositoryImpl
) {
    val poiRepository: POIRepository = poiRepository
}
