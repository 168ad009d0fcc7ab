package com.bradara.android.core.api.datacard

import com.bradara.android.core.api.datacard.model.formguide.FormGuideResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The form guide data cards: the last results of one team, or of both teams of a match.
 */
interface DataCardApi {

    @GET("v1/form-guide/teams/{teamId}")
    fun loadTeamFormGuide(
        @Path("teamId") teamId: String,
        @Query("numberOfMatches") numberOfMatches: Int
    ): Single<FormGuideResponse>

    @GET("v1/form-guide/matches/{matchId}")
    fun loadMatchFormGuide(
        @Path("matchId") matchId: String,
        @Query("numberOfMatches") numberOfMatches: Int
    ): Single<FormGuideResponse>
}
