/*
 * Builds DataCardApi clients from the Retrofit setup that MatchApiFactory creates, pointed at the
 * data-card base URL. The call-adapter hook returns RxThreadingCallAdapterFactory.
 */
package com.bradara.android.core.api.datacard

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import com.bradara.android.core.api.match.MatchApiFactory
import retrofit2.CallAdapter

object DataCardApiFactory : ApiFactory<DataCardApi>() {
    override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

    override fun with(context: Context): DataCardApi {
        // Retrofit's create runs on every call to with, so each call returns a new client proxy.
        return MatchApiFactory.createRetrofit(context, Api.url(Base.DATA_CARD)).create(DataCardApi::class.java)
    }
}
