package com.bradara.features.datacard.data.api

import com.bradara.android.core.api.datacard.model.formguide.FormGuideResponse
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The data card API (form guides) for coroutine callers: the same endpoints as the core
 * DataCardApi, each answer wrapped in a NetworkResponse.
 */
interface IDataCardApi {

    @GET("v1/form-guide/matches/{matchId}")
    suspend fun getMatchFormGuide(
        @Path("matchId") matchId: String,
        @Query("numberOfMatches") limit: Int,
    ): NetworkResponse<FormGuideResponse, Unit>

    @GET("v1/form-guide/teams/{teamId}")
    suspend fun getTeamFormGuide(
        @Path("teamId") teamId: String,
        @Query("numberOfMatches") limit: Int,
    ): NetworkResponse<FormGuideResponse, Unit>
}
