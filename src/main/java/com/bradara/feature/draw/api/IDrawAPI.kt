package com.bradara.feature.draw.api

import com.bradara.feature.common.datamodels.general.Order
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.haroldadmin.cnradapter.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The draws API: the draws with a given id, or the draws of a competition and season, in the
 * given order. fields names the optional parts to add (see DrawAPIOptionalField). A null
 * parameter is left out of the request.
 */
interface IDrawAPI {
    @GET("v2/draws")
    suspend fun fetchDraws(
        @Query("id") id: String? = null,
        @Query("competitionId") stage: String? = null,
        @Query("seasonYear") seasonYear: String? = null,
        @Query("fields") fields: String? = null,
        @Query("order") order: Order? = null,
    ): NetworkResponse<List<DrawAPIModel>, Unit>
}
