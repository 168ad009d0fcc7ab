package com.bradara.features.eidos.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.features.eidos.api.models.RelatedVideos
import com.bradara.features.eidos.api.models.poll.vote.PollVoteBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IEidosApi {

    /**
     * Videos of one kind ([nodeId]) tagged with the given matches ([tags], comma-separated), newest
     * first, at most [maxRelated] of them.
     */
    @GET("/api/cachedsearch/build?aggregator=lightnodejson&sorting=-attributes.firstPublicationDate&type=article/videostory&param.attributes.hideFromApp!=true")
    suspend fun getRelatedVideos(
        @Query("param.attributes.main.kind") nodeId: String,
        @Query("param.attributes.footballEntities.match.matchId") tags: String,
        @Query("limit") maxRelated: Int,
        @Query("param.attributes.language") locale: String
    ): NetworkResponse<RelatedVideos, Unit>

    /**
     * Sends the user's answer to a poll; the response has no body the app reads.
     */
    @POST("/polls/vote")
    suspend fun vote(@Body pollVote: PollVoteBody): NetworkResponse<Unit, Unit>
}
