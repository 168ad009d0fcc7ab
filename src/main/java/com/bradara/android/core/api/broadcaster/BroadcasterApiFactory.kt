/*
 * Builds the broadcaster Retrofit service on the base URL for Base.BROADCASTER. Its call adapters
 * run requests on io threads and deliver the results on the main thread.
 */
package com.bradara.android.core.api.broadcaster

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

/***
 * Broadcaster API
 */
object BroadcasterApiFactory : ApiFactory<BroadcasterApi>() {

    /**
     * The same instance is returned by every callAdapterFactory() call.
     */
    private val callAdapterFactory = RxThreadingCallAdapterFactory()

    override fun callAdapterFactory(): CallAdapter.Factory = callAdapterFactory

    override fun with(context: Context) = createApi(context)

    fun createApi(context: Context): BroadcasterApi = createRetrofit(context, Api.getBaseUrl(Base.BROADCASTER)).create(BroadcasterApi::class.java)
}
