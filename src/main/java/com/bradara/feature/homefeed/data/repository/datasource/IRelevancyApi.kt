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
     * feedItemIds is the comma-separated list of the card types the app can show; null asks for
     * all of them.
     */
    @GET("/v1/competition-cards/{feedId}")
    suspend fun getRelevancyFeed(
        @Path("feedId") feedId: String,
        @Query("clientId") clientId: String,
        @Query("feedItems") feedItemIds: String?
    ): NetworkResponse<List<FeedItemTeaser>, Unit>
}
