package com.bradara.gaminghub.uclfantasy.framework.datasource.network.service

import com.bradara.gaminghub.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.gaminghub.uclfantasy.framework.datasource.model.feature_card.detail.CardDetailEntity
import retrofit2.http.GET
import retrofit2.http.Url

/** The user's gameplay API (services/api/Gameplay/ of the game's base URL). */
interface GamePlayService {

    @GET
    suspend fun getUefaCard(@Url url: String): BaseResponse<CardDetailEntity>
}
