/*
 * Declares Retrofit 2 endpoints for draw data: a filtered draw list, a single draw, and a draw's
 * results and pots. Each call returns an RxJava Single.
 */
package com.bradara.android.core.rest

import com.bradara.android.core.rest.service.Order
import com.bradara.android.core.rest.model.draw.DrawResult
import com.bradara.android.core.rest.model.draw.DrawRoundPot
import com.bradara.android.core.rest.model.draw.DrawTeaser

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UefaRestClient2 {
    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than from the
     * base URL's path.
     */
    @GET("/v2/draws")
    fun loadDraws(
            @Query("competitionId") competitionId: String,
            @Query("seasonYear") seasonYear: String,
            @Query("order") order: Order?
    ): Single<List<DrawTeaser>>

    @GET("/v2/draws/{drawId}")
    fun loadDraw(
            @Path("drawId") drawId: String
    ): Single<DrawTeaser>

    @GET("/v2/draws/{drawId}/results")
    fun loadDrawResults(
            @Path("drawId") drawId: String
    ): Single<List<DrawResult>>

    @GET("/v2/draws/{drawId}/pots")
    fun loadDrawPots(
            @Path("drawId") drawId: String
    ): Single<List<DrawRoundPot>>
}
