/*
 * Builds CompetitionCoroutineApi instances against the competition base URL from Api.getBaseUrl.
 */
package com.bradara.android.core.api.competition

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base

object CompetitionCoroutineApiFactory : ApiFactory<CompetitionCoroutineApi>() {

    /**
     * with() forwards to getCoroutineApi, so both run createRetrofit again on every call.
     */
    override fun with(context: Context) = getCoroutineApi(context)

    fun getCoroutineApi(context: Context): CompetitionCoroutineApi {
        return createRetrofit(context, Api.getBaseUrl(Base.COMPETITION)).create(CompetitionCoroutineApi::class.java)
    }
}
