/*
 * Wraps the Retrofit ApiInterface so callers get a Resource<Match> instead of raw responses or
 * exceptions. Each call first reads the signed-in user's refId from GamingHubAuthManager and then
 * calls the endpoint. A response carrying item.match becomes Success. A response without it
 * becomes Error with an empty message and the server's error object. Any exception thrown inside
 * the try becomes Error with text from errorMessage.
 */
package com.bradara.hospitality.predictor.core.api

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.gaminghub.core.library.GamingHubAuthManager
import com.bradara.hospitality.predictor.core.api.response.Response
import com.bradara.hospitality.predictor.core.model.Match
import retrofit2.HttpException

class API(private val api: ApiInterface) {
    companion object {
        // Prefers the message from the server's JSON error body, falling back to the exception's own message.
        fun errorMessage(e: Exception): String {
            var message: String? = null
            if (e is HttpException) {
                val body = e.response()?.errorBody()?.string()
                if (body != null) {
                    val moshi = Moshi.Builder().build()
                    // The body is read as Response<Any> because only its error.message is used,
                    // not the payload.
                    val type = Types.newParameterizedType(Response::class.java, Any::class.java)
                    val adapter: com.squareup.moshi.JsonAdapter<Response<Any>> = moshi.adapter(type)
                    // A body that is not valid JSON, or has no error.message, leaves message null,
                    // so control falls through to the exception's own message.
                    try {
                        val obj = adapter.fromJson(body)
                        message = obj?.error?.message
                    } catch (ignored: Exception) {
                    }
                    if (message != null) return message
                }
            }
            return e.message ?: "Unknown error"
        }
    }

    suspend fun fetchMatch(matchId: Int): Resource<Match> {
        try {
            // With nobody signed in, refId is null and is still sent, while deletePrediction
            // refuses in that case.
            val refId = GamingHubAuthManager.getUser().value?.refId
            val response = api.fetchMatch(matchId = matchId, refId = refId)
            response.item?.match?.let { return Resource.Success(it) }
            // The message is empty here, so the reason is only in the error field.
            return Resource.Error(message = "", error = response.error)
        } catch (e: Exception) {
            // The exception is printed and then folded into an Error result instead of being
            // rethrown.
            e.printStackTrace()
            return Resource.Error(message = errorMessage(e))
        }
    }

    suspend fun submitPrediction(
        predictionId: String?,
        matchId: Int,
        homeScore: Int,
        awayScore: Int,
        homePenaltyScore: Int,
        awayPenaltyScore: Int
    ): Resource<Match> {
        try {
            // Without a signed-in user, refId and username are sent as empty strings.
            val user = GamingHubAuthManager.getUser().value
            // Updates an existing prediction; creates a new one when there is none or the update yields nothing.
            val response = predictionId?.let { id ->
                api.updatePrediction(
                    predictionId = id,
                    refId = user?.refId ?: "",
                    homeScore = homeScore,
                    awayScore = awayScore,
                    homePenaltyScore = homePenaltyScore,
                    awayPenaltyScore = awayPenaltyScore,
                )
            } ?: api.createPrediction(
                matchId = matchId,
                refId = user?.refId ?: "",
                username = user?.username ?: "",
                homeScore = homeScore,
                awayScore = awayScore,
                homePenaltyScore = homePenaltyScore,
                awayPenaltyScore = awayPenaltyScore,
            )
            response.item?.match?.let { return Resource.Success(it) }
            return Resource.Error(message = "", error = response.error)
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.Error(message = errorMessage(e))
        }
    }

    suspend fun deletePrediction(predictionId: String): Resource<Match> {
        // Returns before any network call when no user refId is available.
        val refId = GamingHubAuthManager.getUser().value?.refId ?: return Resource.Error(message = "Not logged in")
        try {
            val response = api.deletePrediction(predictionId, refId = refId)
            response.item?.match?.let { return Resource.Success(it) }
            return Resource.Error(message = "", error = response.error)
        } catch (e: Exception) {
            e.printStackTrace()
            return Resource.Error(message = errorMessage(e))
        }
    }
}
