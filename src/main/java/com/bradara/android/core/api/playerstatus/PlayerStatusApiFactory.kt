/*
 * Creates the PlayerStatusApi client: with builds Retrofit for the player-status base url and lets
 * Retrofit implement the interface, with calls adapted by RxThreadingCallAdapterFactory.
 */
package com.bradara.android.core.api.playerstatus

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

object PlayerStatusApiFactory : ApiFactory<PlayerStatusApi>() {
    override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

    override fun with(context: Context): PlayerStatusApi =
        createRetrofit(context, Api.getBaseUrl(Base.PLAYER_STATUS)).create(PlayerStatusApi::class.java)
}
