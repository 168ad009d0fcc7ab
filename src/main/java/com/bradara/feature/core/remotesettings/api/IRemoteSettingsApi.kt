/*
 * Retrofit endpoints for the Android remote settings JSON. The pre file and the regular file both
 * decode to RemoteSettingsModel, and neither has a typed error body (Unit).
 */
package com.bradara.feature.core.remotesettings.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import retrofit2.http.GET

interface IRemoteSettingsApi {

    @GET("/settings/v9/android/settings.pre.json")
    suspend fun fetchPreSettings(): NetworkResponse<RemoteSettingsModel, Unit>

    @GET("/settings/v9/android/settings.json")
    suspend fun fetchSettings(): NetworkResponse<RemoteSettingsModel, Unit>
}
