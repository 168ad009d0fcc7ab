/*
 * Supplies the competition service. with builds a Retrofit on the competition base URL and creates
 * the CompetitionApi proxy from it, and callAdapterFactory returns a new
 * RxThreadingCallAdapterFactory.
 */
package com.bradara.android.core.api.competition

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

object CompetitionApiFactory : ApiFactory<CompetitionApi>() {
    override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

    override fun with(context: Context): CompetitionApi =
        createRetrofit(context, Api.getBaseUrl(Base.COMPETITION)).create(CompetitionApi::class.java)
}
