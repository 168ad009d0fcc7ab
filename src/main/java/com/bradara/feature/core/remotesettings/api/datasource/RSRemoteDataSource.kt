package com.bradara.feature.core.remotesettings.api.datasource

import com.bradara.feature.core.remotesettings.api.IRemoteSettingsApi

/**
 * Holds the API client that RSRepository fetches the settings with.
 */
class RSRemoteDataSource(
    val api: IRemoteSettingsApi,
)
