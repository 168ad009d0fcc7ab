/*
 * Fetches a city's routes for a competition and language through RoutesRetrofit. A success body is
 * mapped route by route, in the service's order, from RouteDto to Route via the private toRoute
 * and toRoutePoints extensions. Every other outcome comes back as a ParsedResponse.Error value
 * rather than an exception.
 */
package com.bradara.feature.map.data.routes

import com.bradara.feature.map.data.ParsedResponse
import com.bradara.feature.map.data.routes.dto.RouteDto
import com.bradara.feature.map.data.routes.dto.RoutePointsDto
import com.bradara.feature.map.domain.models.MarkerPoints
import com.bradara.feature.map.domain.models.Route
import com.bradara.feature.map.domain.models.RoutePoints
import com.haroldadmin.cnradapter.NetworkResponse
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Inject

/**
 * Loads the routes of a city from the map service and maps them to the domain model.
 */
class RoutesRepositoryImpl @Inject constructor(
    private val service: RoutesRetrofit
) : RoutesRepository {

    override suspend fun fetchCustomRoute(cityId: String, competitionId: String, language: String): ParsedResponse<List<Route>> {
        // Every failure, a non-success response or an exception, becomes ParsedResponse.Error.
        return try {
            // A non-Success variant reaches else and throws, and the catch below turns that into
            // ParsedResponse.Error with the message "Error".
            when (val response = service.getRoutes(cityId, competitionId, language)) {
                is NetworkResponse.Success -> ParsedResponse.Success(response.body.map { it.toRoute() })
                else -> throw Exception("Error")
            }
        } catch (e: CancellationException) {
            // Rethrown so the calling coroutine still stops rather than receiving an error value.
            throw e
        } catch (e: Exception) {
            // An exception with a null message gives an empty message.
            ParsedResponse.Error(message = e.message.orEmpty())
        }
    }

    private fun RouteDto.toRoute() = Route(
        name = name,
        routePoints = routePoints.map { it.toRoutePoints() },
        markerPoints = markerPoints.map { MarkerPoints(it.lat, it.lng, it.type, it.angle) },
        polyline = polyline,
        labelPoint = labelPoint?.toRoutePoints(),
        labelText = labelText,
        fillColor = fillColor,
        strokeColor = strokeColor
    )

    private fun RoutePointsDto.toRoutePoints() = RoutePoints(lat, lng)
}
