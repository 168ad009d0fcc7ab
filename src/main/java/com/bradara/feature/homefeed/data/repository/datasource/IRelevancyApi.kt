package com.bradara.feature.homefeed.data.repository.datasource

import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The relevancy service: the ordered home feed cards of a feed. The error body type is Unit.
 */
interface IRelevancyApi {

    /**
     * favouriteTeamIds is the comma-separated list of the favourite teams' ids, whose matches and
     * groups the feed puts first; null asks for the feed without a favourite.
     */
    @GET("/v1/competition-cards/{feedId}")
    suspend fun getRelevancyFeed(
        @Path("feedId") feedId: String,
        @Query("clientId") clientId: String,
        @Query("favouriteteam") favouriteTeamIds: String?
    ): NetworkResponse<List<FeedItemTeaser>, Unit>
}
