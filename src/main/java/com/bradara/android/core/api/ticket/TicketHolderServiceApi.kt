/*
 * Retrofit interface for ticket endpoints: a suspending GET that loads the user's tickets for a
 * competition, and a suspending POST that activates a fanpass.
 */
package com.bradara.android.core.api.ticket

import android.annotation.SuppressLint
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.api.ticket.model.UserTickets
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface TicketHolderServiceApi {

    /**
     * Success bodies parse to UserTickets and error bodies to Unit; Retrofit leaves a null
     * seasonYear out of the query string.
     */
    @GET("v1/tickets")
    @SuppressLint("SetTextI18n")
    suspend fun getUserTickets(
        @Header("Authorization") bearerToken: String,
        @Header("Content-Type") contentType: String,
        @Query("competitionId") competitionId: String,
        @Query("seasonYear") seasonYear: String?,
    ): NetworkResponse<UserTickets, Unit>

    @POST("v1/fanpass")
    suspend fun activateFanpass(
        @Header("Authorization") bearerToken: String,
        @Header("Content-Type") contentType: String,
    ): Response<Void>
}
