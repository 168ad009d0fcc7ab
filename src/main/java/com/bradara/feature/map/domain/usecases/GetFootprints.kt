/*
 * Receives FootprintRepositoryImpl through its @Inject constructor and exposes it as the
 * FootprintRepository interface for callers.
 */
package com.bradara.feature.map.domain.usecases

import com.bradara.feature.map.data.footprints.FootprintRepository
import com.bradara.feature.map.data.footprints.FootprintRepositoryImpl
import javax.inject.Inject

class GetFootprints @Inject constructor(footprintRepository: FootprintRepositoryImpl) {
    val footprintRepository: FootprintRepository = footprintRepository
}
