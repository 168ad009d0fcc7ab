package com.bradara.android.core.api.broadcaster

import com.bradara.android.core.api.broadcaster.model.BroadcasterResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Broadcasters per match, by a date range or by a round; a null argument is left out of the URL.
 */
interface BroadcasterApi {

    @GET("v1/broadcasters")
    fun getBroadcastersByDate(
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<BroadcasterResponse>

    @GET("v1/broadcasters")
    fun getBroadcastersByRound(
        @Query("roundId") roundId: String?,
        @Query("region") region: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Single<BroadcasterResponse>
}
