package com.bradara.feature.hls.api.source

import com.bradara.feature.hls.api.IHybridLanguageServiceApi
import javax.inject.Singleton

/**
 * Only holds the API client; this class makes no requests itself.
 */
@Singleton
internal class HybridLanguageRemoteDataSource(
    val hlsApiClient: IHybridLanguageServiceApi
)
