/*
 * Builds the Retrofit client of the remote settings service, rooted at the settings base url, for
 * the remote data source below.
 */
package com.bradara.feature.core.remotesettings.api

import android.content.Context
import com.bradara.android.core.api.Api
import com.bradara.android.core.api.ApiFactory
import com.bradara.android.core.api.Base

/**
 * The settings service, at the SETTINGS base url.
 */
object RemoteSettingsApiFactory : ApiFactory<IRemoteSettingsApi>() {
    override fun with(context: Context): IRemoteSettingsApi =
        createRetrofit(context, Api.getBaseUrl(Base.SETTINGS)).create(IRemoteSettingsApi::class.java)
}
