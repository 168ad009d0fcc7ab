/*
 * Supplies MatchStatsApi clients built on Retrofit against the match-stats base URL, with a
 * threading call adapter. One adapter factory instance is kept and handed to every client this
 * object builds.
 */
package com.bradara.android.core.api.matchstats

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

object MatchStatsApiFactory : ApiFactory<MatchStatsApi>() {

    private val callAdapterFactory = RxThreadingCallAdapterFactory()

    override fun callAdapterFactory(): CallAdapter.Factory = callAdapterFactory

    override fun with(context: Context) = createMatchStatsApi(context)

    /**
     * Each call asks createRetrofit for a client using the match-stats base URL and then asks it
     * for a MatchStatsApi implementation.
     */
    fun createMatchStatsApi(context: Context): MatchStatsApi =
        createRetrofit(context, Api.getBaseUrl(Base.MATCH_STATS)).create(MatchStatsApi::class.java)
}
