package com.bradara.feature.core.remotesettings.api.datasource

import com.bradara.feature.core.remotesettings.api.IRemoteSettingsApi

/**
 * Holds the API client only; it declares no members of its own.
 */
class RSRemoteDataSource(
    private val rsApi: IRemoteSettingsApi,
)
