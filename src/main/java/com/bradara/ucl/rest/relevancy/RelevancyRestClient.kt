/*
 * Declares the Retrofit endpoints that fetch competition-card home feeds as a list of feed item
 * teasers, each delivered as an RxJava Single.
 */
package com.bradara.ucl.rest.relevancy

import com.bradara.android.core.rest.model.feeditem.FeedItemTeaser
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RelevancyRestClient {
    @GET("/{apiVersion}/competition-cards/example")
    fun loadExampleHomeFeed(
        @Path("apiVersion") apiVersion: String?
    ): Single<List<FeedItemTeaser>>

    /**
     * The leading slash resolves the path from the host root, dropping any path part of the base
     * URL. Retrofit omits null query parameters, so a null team id sends no favouriteteam filter.
     */
    @GET("/{apiVersion}/competition-cards/{competitionCode}")
    fun loadHomeFeed(
        @Path("apiVersion") apiVersion: String?,
        @Path("competitionCode") competitionCode: String?,
        @Query("clientId") clientId: String?,
        @Query("favouriteteam") teamId: String?
    ): Single<List<FeedItemTeaser>>
}
