/*
 * Keeps a FeaturedPlaceDetailRepositoryImpl and exposes it typed as FeaturedPlaceDetailRepository,
 * so callers see only the interface's methods.
 */
package com.bradara.feature.map.domain.usecases

import com.bradara.feature.map.data.featureplaces.detail.repository.FeaturedPlaceDetailRepository
import com.bradara.feature.map.data.featureplaces.detail.repository.FeaturedPlaceDetailRepositoryImpl

class GetFeaturedPlaceDetail(
    featuredPlaceDetailRepository: FeaturedPlaceDetailRepositoryImpl
) {
    val featuredPlaceDetailRepository: FeaturedPlaceDetailRepository = featuredPlaceDetailRepository
}
