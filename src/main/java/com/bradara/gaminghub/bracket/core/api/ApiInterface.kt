/*
 * Declares the Retrofit endpoints for a competition's bracket feature: web config, bracket init,
 * user state, prediction submission, the bracket card, per-slot details and games, and
 * landing-page groups. Every method is a suspend function, so it is called from a coroutine, and
 * all of them except config come wrapped in the response package's Response type.
 */
package com.bradara.gaminghub.bracket.core.api

import com.bradara.gaminghub.bracket.core.api.response.BracketData
import com.bradara.gaminghub.bracket.core.api.response.Item
import com.bradara.gaminghub.bracket.core.api.response.Items
import com.bradara.gaminghub.bracket.core.api.response.Response
import com.bradara.gaminghub.bracket.core.api.response.SlotInfo
import com.bradara.gaminghub.bracket.core.api.response.SlotPredictions
import com.bradara.gaminghub.bracket.core.api.response.UserData
import com.bradara.gaminghub.bracket.core.model.Card
import com.bradara.gaminghub.bracket.core.model.Config
import com.bradara.gaminghub.bracket.core.model.GroupInfo
import com.bradara.gaminghub.bracket.core.model.PageGroup
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface ApiInterface {

    /**
     * Decoded straight into Config with no Response wrapper, unlike the other calls.
     */
    @GET("static-assets/web_config/{comp}/config.json")
    suspend fun config(): Config

    @GET("api/v1/competition/{comp}/bracket/init")
    suspend fun init(): Response<BracketData>

    @GET("api/v1/competition/{comp}/user")
    suspend fun user(): Response<UserData>

    /**
     * Sends the predictions as the request body and answers with UserData, the same type user()
     * returns.
     */
    @POST("api/v1/competition/{comp}/bracket/predict")
    suspend fun predict(
        @Body predictions: SlotPredictions
    ): Response<UserData>

    @GET("api/v1/competition/{comp}/bracket/card")
    suspend fun card(): Response<Item<Card>>

    /**
     * slotId fills the {slotId} segment of the path.
     */
    @GET("api/v1/competition/{comp}/slot/{slotId}/details")
    suspend fun groupInfo(
        @Path("slotId") slotId: Int
    ): Response<GroupInfo>

    @GET("api/v1/competition/{comp}/slot/{slotId}/games")
    suspend fun bracketInfo(
        @Path("slotId") slotId: Int
    ): Response<SlotInfo>

    @GET("api/v1/competition/{comp}/landing_page/{page}")
    suspend fun page(
        @Path("page") page: String
    ): Response<Items<PageGroup>>
}
