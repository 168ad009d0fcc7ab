/*
 * Builds CompStatsCoroutineApi against the same Base.COMP_STATS base URL as CompStatsApiFactory,
 * but keeps ApiFactory's default call adapter, since the suspend methods return NetworkResponse.
 */
package com.bradara.android.core.api.compstats

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base

object CompStatsCoroutineApiFactory : ApiFactory<CompStatsCoroutineApi>() {

    /**
     * with() only delegates, so both entry points build an identical service.
     */
    override fun with(context: Context) = getCoroutineApi(context)

    /**
     * Points the coroutine service at the Base.COMP_STATS base URL.
     */
    fun getCoroutineApi(context: Context): CompStatsCoroutineApi =
        createRetrofit(context, Api.getBaseUrl(Base.COMP_STATS)).create(CompStatsCoroutineApi::class.java)
}
