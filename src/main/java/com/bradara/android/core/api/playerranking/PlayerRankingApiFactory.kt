/*
 * Builds PlayerRankingApi services. with() creates a Retrofit client on the PLAYER_RANKING base
 * url, and RxThreadingCallAdapterFactory adapts the interface's Single return types.
 */
package com.bradara.android.core.api.playerranking

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

/**
 * The API factory for creating Retrofit-APIs.
 */
internal object PlayerRankingApiFactory : ApiFactory<PlayerRankingApi>() {
    override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

    /**
     * Each call goes through createRetrofit, so it needs a Context every time an API instance is
     * wanted.
     */
    override fun with(context: Context): PlayerRankingApi {
        return createRetrofit(context, Api.url(Base.PLAYER_RANKING)).create(PlayerRankingApi::class.java)
    }
}
