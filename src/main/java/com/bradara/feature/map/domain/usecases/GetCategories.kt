/*
 * Wraps a CategoriesRepositoryImpl and exposes it only through the CategoriesRepository interface
 * type, with no logic or state of its own.
 */
package com.bradara.feature.map.domain.usecases

import com.bradara.feature.map.data.featureplaces.featuredplaces.repository.CategoriesRepository
import com.bradara.feature.map.data.featureplaces.featuredplaces.repository.CategoriesRepositoryImpl

class GetCategories(
    categoriesRepository: CategoriesRepositoryImpl
) {
    val categoriesRepository: CategoriesRepository = categoriesRepository
}
