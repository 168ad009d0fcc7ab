/*
 * Creates SettingsApi services. with() builds Retrofit on the SETTINGS base url and registers
 * RxThreadingCallAdapterFactory, so both settings calls return Singles through that adapter.
 */
package com.bradara.android.core.api.settings

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base
import com.bradara.android.core.api.RxThreadingCallAdapterFactory
import retrofit2.CallAdapter

/**
 * This class represents the API point to:
 * [/clubs/android/settings.json](/clubs/android/settings.json)
 */
internal object SettingsApiFactory : ApiFactory<SettingsApi>() {
    override fun callAdapterFactory(): CallAdapter.Factory = RxThreadingCallAdapterFactory()

    override fun with(context: Context): SettingsApi {
        return createRetrofit(context, Api.url(Base.SETTINGS)).create(SettingsApi::class.java)
    }

}
