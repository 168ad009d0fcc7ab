package com.bradara.android.core.api.playerstatus

import com.bradara.android.core.api.playerstatus.model.PlayerStatusResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface PlayerStatusApi {

    /**
     * The players of one team of a match with their status; a null status filter returns every
     * player.
     */
    @GET("v1/player-status")
    fun getPlayerStatus(
        @Query("matchId") matchId: String,
        @Query("teamId") teamId: String,
        @Query("status") status: String?
    ): Single<PlayerStatusResponse>
}
