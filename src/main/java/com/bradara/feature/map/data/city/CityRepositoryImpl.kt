/*
 * Calls the remote service for one city and maps the CityDto body to the domain City. It copies
 * the name and the four bound strings positionally, then wraps the result in
 * ParsedResponse.Success. Any non-success response or exception becomes ParsedResponse.Error; for
 * example, a failed response yields Error(code = 1, message = "Error").
 */
package com.bradara.feature.map.data.city

import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.coroutines.cancellation.CancellationException
import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.data.city.dto.CityDto
import com.bradara.feature.map.domain.models.City
import javax.inject.Inject

/**
 * Loads city points from the remote service and maps them to the domain model
 */
class CityRepositoryImpl @Inject constructor(
    private val service: CityRetrofit
) : CityRepository {

    override suspend fun getCityPoints(cityId: String): ParsedResponse<City> {
        return try {
            when (val response = service.getCityPoints(cityId)) {
                is NetworkResponse.Success -> {
                    val data = response.body as CityDto
                    val parsedData = City(
                        data.name,
                        data.neLat,
                        data.neLng,
                        data.swLat,
                        data.swLng
                    )
                    ParsedResponse.Success(parsedData)
                }
                else -> throw Exception("Error")
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the calling coroutine still propagates instead of
            // becoming an Error.
            throw e
        } catch (e: Exception) {
            // The code keeps its default of 1, and a null exception message becomes an empty
            // string.
            ParsedResponse.Error(message = e.message.orEmpty())
        }
    }
}
