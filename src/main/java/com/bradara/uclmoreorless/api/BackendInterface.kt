/*
 * Declares the suspend endpoints of the quiz backend. The GET paths carry a "{matchRef}" segment
 * with no @Path parameter, and Backend's interceptor fills it in. submit passes its quiz uuid
 * explicitly instead.
 */
package com.bradara.uclmoreorless.api

import androidx.annotation.IntRange
import com.bradara.uclmoreorless.api.model.Item
import com.bradara.uclmoreorless.api.model.Items
import com.bradara.uclmoreorless.api.model.Leaderboard
import com.bradara.uclmoreorless.api.model.Question
import com.bradara.uclmoreorless.api.model.Response
import com.bradara.uclmoreorless.api.model.Result
import com.bradara.uclmoreorless.api.model.Session
import com.bradara.uclmoreorless.api.model.Submit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BackendInterface {
    @GET("init/{matchRef}")
    suspend fun init(): Response<Item<Session>>

    @GET("generate/{matchRef}")
    suspend fun generate(): Response<Items<Question>>

    @POST("submit/{quizUuid}")
    suspend fun submit(@Path("quizUuid") quizUuid: String, @Body data: Submit): Response<Item<Result>>

    @GET("venue_leaderboard/{matchRef}")
    suspend fun venueLeaderboard(@Query("page") @IntRange(from = 1) page: Int?): Response<Items<Leaderboard>>

    @GET("match_day_leaderboard/{matchRef}")
    suspend fun mdLeaderboard(@Query("page") @IntRange(from = 1) page: Int?): Response<Items<Leaderboard>>
}
