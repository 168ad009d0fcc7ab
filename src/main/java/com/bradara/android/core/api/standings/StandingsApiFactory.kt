/*
 * Supplies StandingsApi clients by passing this factory's Rx threading call adapter and the
 * standings base URL to the shared createRetrofit helper on each with() call.
 */
package com.bradara.android.core.api.standings

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

object StandingsApiFactory : ApiFactory<StandingsApi>() {
  override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

  override fun with(context: Context) = createRetrofit(context, Api.url(Base.STANDINGS)).create(StandingsApi::class.java)
}
