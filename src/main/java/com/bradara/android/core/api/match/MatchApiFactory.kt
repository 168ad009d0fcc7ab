/*
 * Builds MatchApi against the Base.MATCH base URL, adapting its Single return types through
 * RxThreadingCallAdapterFactory.
 */
package com.bradara.android.core.api.match

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

object MatchApiFactory : ApiFactory<MatchApi>() {
    override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

    /**
     * createRetrofit runs on every call to with().
     */
    override fun with(context: Context): MatchApi =
        createRetrofit(context, Api.getBaseUrl(Base.MATCH)).create(MatchApi::class.java)
}
