/*
 * Turns the place detail call of FeaturedPlacesRetrofit into a ParsedResponse, so callers get
 * Success with the parsed body or Error, and only cancellation escapes as an exception.
 */
package com.bradara.feature.map.data.featureplaces.detail.repository

import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.coroutines.cancellation.CancellationException
import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.data.featureplaces.FeaturedPlacesRetrofit
import com.bradara.feature.map.domain.models.FeaturedPlaceDetail

class FeaturedPlaceDetailRepositoryImpl(
    private val service: FeaturedPlacesRetrofit
) : FeaturedPlaceDetailRepository {

    override suspend fun getFeaturedPlaceDetail(
        placeId: String,
        language: String
    ): ParsedResponse<FeaturedPlaceDetail> {
        // Every failure becomes ParsedResponse.Error, with an empty message when the exception
        // has none.
        return try {
            // Any response other than Success is thrown as Exception("Error"), so its Error
            // carries the message "Error".
            when (val result = service.getFeaturedPlaceDetail(placeId, language)) {
                is NetworkResponse.Success -> ParsedResponse.Success(data = result.body)
                else -> throw Exception("Error")
            }
        } catch (exception: CancellationException) {
            // Caught before the general Exception so coroutine cancellation still ends the caller
            // instead of becoming Error.
            throw exception
        } catch (exception: Exception) {
            ParsedResponse.Error(message = exception.message.orEmpty())
        }
    }
}
