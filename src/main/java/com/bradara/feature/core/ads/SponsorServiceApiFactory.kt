/*
 * Hands out ISponsorServiceApi: with(context) builds a client through createRetrofit at the
 * sponsor service base url and creates the interface from it.
 */
package com.bradara.feature.core.ads

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base

/**
 * The sponsor service, at the SPONSOR_SERVICE base url.
 */
object SponsorServiceApiFactory : ApiFactory<ISponsorServiceApi>() {
    override fun with(context: Context): ISponsorServiceApi =
        createRetrofit(context, Api.getBaseUrl(Base.SPONSOR_SERVICE)).create(ISponsorServiceApi::class.java)
}
