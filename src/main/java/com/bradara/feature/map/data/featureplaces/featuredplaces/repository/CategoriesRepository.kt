/*
 * Contract for loading the category list for a language and nation, returned wrapped in
 * ParsedResponse.
 */
package com.bradara.feature.map.data.featureplaces.featuredplaces.repository

import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.Category

interface CategoriesRepository {

    suspend fun getCategories(
        language: String,
        nation: String
    ): ParsedResponse<List<Category>>

}
