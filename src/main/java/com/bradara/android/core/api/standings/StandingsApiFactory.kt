package com.bradara.android.core.api.standings

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base

object StandingsApiFactory : ApiFactory<StandingsApi>() {
  /**
   * Calls create on every with(), giving a new StandingsApi proxy each time.
   */
  override fun with(context: Context) = createRetrofit(context, Api.url(Base.STANDINGS)).create(StandingsApi::class.java)
}
