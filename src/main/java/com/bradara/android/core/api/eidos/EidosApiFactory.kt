package com.bradara.android.core.api.eidos

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base

/**
 * Every call resolves against the host of the editorial base URL.
 */
object EidosApiFactory : ApiFactory<EidosApi>() {

    override fun with(context: Context): EidosApi = createRetrofit(context, Api.url(Base.EDITORIAL)).create(EidosApi::class.java)
}
