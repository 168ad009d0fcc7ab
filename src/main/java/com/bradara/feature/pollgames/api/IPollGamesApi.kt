/*
 * Declares the Retrofit endpoints of the poll games backend: two paged list queries and a vote
 * post. The list queries filter by competition plus optional type, status, subtype or tag lists,
 * and Retrofit omits a query parameter whose value is null. The list calls wrap results in
 * NetworkResponse with a Unit error body, while the vote returns a plain Response with no body.
 */
package com.bradara.feature.pollgames.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.pollgames.api.model.MetaResponseListPoll
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollVoteBody
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps the generated Java signatures free of wildcard types, since Retrofit reads the parameter
 * types through reflection.
 */
@JvmSuppressWildcards
interface IPollGamesApi {

  /**
   * PollGames API - Get polls.
   */
  @GET("v1/polls")
  suspend fun getPolls(
    @Query("competitionId") competitionId: String,
    @Query("types") types: List<Poll.Type>?,
    @Query("status") status: List<Poll.Status>?,
    @Query("offset") offset: Int,
    @Query("limit") limit: Int,
  ): NetworkResponse<MetaResponseListPoll, Unit>

  /**
   * PollGames API - Get current polls.
   */
  @GET("v1/current-polls")
  suspend fun getCurrentPolls(
    @Query("competitionId") competitionId: String,
    @Query("types") types: List<Poll.Type>?,
    @Query("subtypes") subtypes: List<Poll.SubType>?,
    @Query("tags") tags: List<String>?,
    @Query("offset") offset: Int,
    @Query("limit") limit: Int,
  ): NetworkResponse<MetaResponseListPoll, Unit>

  /**
   * PollGames API - Votes on a poll for a nominee.
   */
  @POST("v1/polls/{pollId}/votes")
  suspend fun voteOnPoll(
    @Path("pollId") pollId: String,
    @Body body: PollVoteBody,
  ): Response<Void>
}
