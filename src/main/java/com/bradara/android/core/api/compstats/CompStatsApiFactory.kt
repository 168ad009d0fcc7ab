/*
 * Builds the RxJava-style CompStatsApi: with() asks ApiFactory's createRetrofit for a Retrofit
 * instance aimed at the Base.COMP_STATS base URL, and Retrofit creates the interface from it.
 */
package com.bradara.android.core.api.compstats

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

object CompStatsApiFactory : ApiFactory<CompStatsApi>() {
    /**
     * The Single return types of CompStatsApi are adapted by RxThreadingCallAdapterFactory, so
     * this override must stay while the interface returns Singles.
     */
    override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

    override fun with(context: Context): CompStatsApi =
        createRetrofit(context, Api.getBaseUrl(Base.COMP_STATS)).create(CompStatsApi::class.java)
}
