/*
 * Checks the predictor API's two outcomes against a Retrofit client whose OkHttp interceptor
 * answers every request itself, so no request leaves the process. A request for match 7 gets a
 * JSON match carrying the user's prediction, which Moshi parses into the domain model behind
 * Resource.Success. Any other match gets a 404 with an error envelope, and the API must surface
 * that envelope's message in Resource.Error. GamingHub is initialised against the started
 * StubServer before the first call.
 */
package com.bradara.hospitality.predictor.core.api

import android.app.Application
import com.bradara.gaminghub.core.library.GamingHub
import com.bradara.testing.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** J26: the hospitality predictor reads a match with the user's prediction, and shows the backend's own error message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HospitalityPredictorApiTest {

    /**
     * A JSON template for String.format: %d takes the team id, and the two %s take the full name
     * and the short name.
     */
    private val team = """{"id":%d,"name":"%s","name_short":"%s","shirt_picture":"s.png","picture_path":"p.png"}"""
    /**
     * Body served for match 7: a not-started match whose user_prediction is 1–0 at half time and
     * 2–1 at full time, the values asserted below.
     */
    private val match = """{"item":{"match":{"id":7,"start_at":"2026-12-20T20:00:00Z","status":"not_started",
        "home_team_score_half_time":0,"away_team_score_half_time":0,"home_team_score":0,"away_team_score":0,
        "home_team":${team.format(1, "Northbridge", "NOR")},"away_team":${team.format(2, "Eastfield", "EAS")},"winner_team":null,
        "user_prediction":{"id":"p1","name":"Fan","user_hash":null,"home_team_score_half_time":1,"away_team_score_half_time":0,
        "home_team_score":2,"away_team_score":1,"correct_half_time":false,"correct_full_time":false}}}}"""

    /** The predictor's backend (no stand-in serves it): match 7 is known, any other is not. */
    private fun api(): API {
        // Decides by the end of the encoded path, so a request for /matches/7 is known and
        // /matches/8 falls to the 404 branch.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val known = chain.request().url.encodedPath.endsWith("/matches/7")
            // Builds the response by hand instead of calling chain.proceed, with an empty status
            // message, so any error text has to come from the body.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(if (known) 200 else 404).message("")
                .body((if (known) match else """{"error":{"type":"NotFound","message":"Match not found"}}""")
                    .toResponseBody("application/json".toMediaType())).build()
        }.build()
        // As LocalProviders builds it.
        val retrofit = Retrofit.Builder().client(client).addConverterFactory(MoshiConverterFactory.create())
            .baseUrl("https://service-int.example/api/").build()
        // Each call builds a fresh client and API; the two fetches share no state.
        return API(retrofit.create(ApiInterface::class.java))
    }

    @Test
    fun matchWithPredictionAndServerErrorMessage() = runBlocking {
        StubServer.start()
        GamingHub.init(RuntimeEnvironment.getApplication(), GamingHub.ENV_INT, "client", "1.0", "en")

        // The cast fails the test with ClassCastException if the fetch yields anything other than
        // Success.
        val found = api().fetchMatch(7) as Resource.Success
        assertEquals("EAS", found.data!!.awayTeam.nameShort)
        // The order is home and away at half time, then home and away at full time, giving 1, 0,
        // 2, 1.
        assertEquals(listOf(1, 0, 2, 1), found.data!!.prediction!!.let {
            listOf(it.homeTeamScoreHalfTime, it.awayTeamScoreHalfTime, it.homeTeamScore, it.awayTeamScore) })
        // The HTTP message is empty, so "Match not found" can only come from the error body's
        // message field.
        assertEquals("Match not found", (api().fetchMatch(8) as Resource.Error).message)
    }
}
