/*
 * Creates the EidosApi client: with() builds Retrofit through the inherited createRetrofit on the
 * editorial base URL, and callAdapterFactory supplies RxThreadingCallAdapterFactory for adapting
 * calls.
 */
package com.bradara.android.core.api.eidos

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

object EidosApiFactory : ApiFactory<EidosApi>() {
    override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

    override fun with(context: Context): EidosApi = createRetrofit(context, Api.url(Base.EDITORIAL)).create(EidosApi::class.java)
}
