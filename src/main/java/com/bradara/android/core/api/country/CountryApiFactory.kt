/*
 * Builds CountryApi: with() creates a Retrofit instance against the Base.COUNTRY base URL and
 * adapts its Single return type through RxThreadingCallAdapterFactory.
 */
package com.bradara.android.core.api.country

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

object CountryApiFactory : ApiFactory<CountryApi>() {
    override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

    /**
     * createRetrofit runs on every call to with().
     */
    override fun with(context: Context): CountryApi =
        createRetrofit(context, Api.getBaseUrl(Base.COUNTRY)).create(CountryApi::class.java)
}
