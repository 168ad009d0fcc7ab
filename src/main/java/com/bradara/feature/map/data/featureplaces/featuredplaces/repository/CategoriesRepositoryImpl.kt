/*
 * Fetches categories from the Retrofit service for the given language and nation, and turns a
 * successful body into ParsedResponse.Success through convertCategories.
 */
package com.bradara.feature.map.data.featureplaces.featuredplaces.repository

import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.coroutines.cancellation.CancellationException
import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.Category
import com.bradara.feature.map.data.featureplaces.FeaturedPlacesRetrofit
import com.bradara.feature.map.data.featureplaces.featuredplaces.dto.convertCategories

class CategoriesRepositoryImpl(
    private val service: FeaturedPlacesRetrofit
): CategoriesRepository {

    override suspend fun getCategories(
        language: String,
        nation: String
    ): ParsedResponse<List<Category>> {
        // Only cancellation is thrown to the caller. Every failure becomes ParsedResponse.Error, with
        // an empty message when the exception has none.
        return try {
            val result = service.getCategories(language, nation)
            when (result) {
                is NetworkResponse.Success -> {
                    ParsedResponse.Success(data = convertCategories(result.body))
                }
                else -> {
                    // Each non-success response is thrown here so that the generic catch below
                    // reports it as an Error with the message "Error"; an exception thrown by
                    // convertCategories ends up there too.
                    throw Exception("Error")
                }
            }
        } catch (exception: CancellationException) {
            // This catch sits before the general one because CancellationException is itself an
            // Exception and would otherwise be swallowed into an Error.
            throw exception
        } catch (exception: Exception) {
            ParsedResponse.Error(message = exception.message.orEmpty())
        }
    }
}
