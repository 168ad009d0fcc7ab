package com.bradara.android.core.api.country

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base

object CountryApiFactory : ApiFactory<CountryApi>() {

    override fun with(context: Context): CountryApi =
        createRetrofit(context, Api.getBaseUrl(Base.COUNTRY)).create(CountryApi::class.java)
}
