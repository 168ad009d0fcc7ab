/*
 * Declares the Retrofit call that fetches player rankings for a season and competition group as a
 * Single.
 */
package com.bradara.android.core.api.playerranking

import com.bradara.android.core.api.playerranking.models.PlayerRanking
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PlayerRankingApi {

    /**
     * Omitted arguments send offset 0 and limit 100, and a null teamId leaves that query parameter
     * out of the request.
     */
    @GET("v1/rankings")
    fun loadRankings(
        @Query("seasonYear") seasonYear: String,
        @Query("competitionGroup") competitionGroup: String,
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 100,
        @Query("teamId") teamId: String? = null
    ): Single<List<PlayerRanking>>

}
