package com.bradara.android.core.api.match

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base

object MatchApiFactory : ApiFactory<MatchApi>() {

    override fun with(context: Context): MatchApi =
        createRetrofit(context, Api.getBaseUrl(Base.MATCH)).create(MatchApi::class.java)
}
