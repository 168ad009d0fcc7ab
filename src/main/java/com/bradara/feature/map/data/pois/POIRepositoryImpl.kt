package com.bradara.feature.map.data.pois

import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.domain.models.POI
import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

/**
 * Loads the places of a city from the map service.
 */
class POIRepositoryImpl @Inject constructor(
    private val service: POIRetrofit
) : POIRepository {

    override suspend fun fetchPOIs(cityId: String, tags: String, categories: List<String>): ParsedResponse<List<POI>> {
        // Every failure, a non-success response or an exception, becomes ParsedResponse.Error.
        return try {
            when (val response = service.getPOIs(cityId, tags, categories)) {
                is NetworkResponse.Success -> ParsedResponse.Success(response.body)
                else -> throw Exception("Error")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ParsedResponse.Error(message = e.message.orEmpty())
        }
    }
}
