/*
 * Declares Retrofit GETs for the production and pre-release settings JSON. Each sends the caller's
 * CacheControl as the Cache-Control header and emits one RemoteSettingsModel.
 */
package com.bradara.android.core.api.settings

import com.bradara.android.core.api.RequestHelper
import com.bradara.android.core.api.settings.model.RemoteSettingsModel
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface SettingsApi {
    /**
     * The leading slash resolves against the host root and drops any path in the base url.
     */
    @GET("/clubs/android/settings.json")
    fun loadSettings(
        @Header(HEADER_CACHE_CONTROL) cacheControl: RequestHelper.CacheControl
    ): Single<RemoteSettingsModel>

    @GET("/clubs/android/settings.pre.json")
    fun loadSettingsForDevAdHoc(
        @Header(HEADER_CACHE_CONTROL) cacheControl: RequestHelper.CacheControl
    ): Single<RemoteSettingsModel>
}
