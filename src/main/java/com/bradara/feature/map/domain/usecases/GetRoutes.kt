/*
 * Injected with RoutesRepositoryImpl and exposes it as RoutesRepository; callers call the
 * repository themselves, since no method lives here.
 */
package com.bradara.feature.map.domain.usecases

import com.bradara.feature.map.data.routes.RoutesRepository
import com.bradara.feature.map.data.routes.RoutesRepositoryImpl
import javax.inject.Inject

class GetRoutes @Inject constructor(
    routesRepository: RoutesRepositoryImpl
) {
    val routesRepository: RoutesRepository = routesRepository
}
