/*
 * Fetches media access rights through the API on the IO dispatcher, returning either the API's raw
 * list for an id string or a map of valid entries keyed by asset id.
 */
package com.bradara.features.mas.repository

import com.bradara.feature.core.utils.toCommaSeparatedCopy
import com.bradara.features.mas.IMasApi
import com.bradara.features.mas.model.MediaAccessRights
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class MasRepository(
    private val api: IMasApi,
) {
    /**
     * Unlike the set overload, any API exception propagates to the caller, and a null or invalid
     * result is returned unfiltered.
     */
    public suspend fun loadAccessRights(
        mediaIds: String,
    ): List<MediaAccessRights>? =
        withContext(Dispatchers.IO) {
            api.getMediaAccessRights(mediaIds)
        }

    // Keeps only valid entries, keyed by asset id; any failure yields an empty map.
    public suspend fun loadAccessRights(mediaAssetIds: Set<String>): Map<String, MediaAccessRights> =
        withContext(Dispatchers.IO) {
            // If two valid entries share an asset id, associateBy keeps the later one.
            runCatching { api.getMediaAccessRights(mediaAssetIds.toList().toCommaSeparatedCopy()) }.getOrNull()
                ?.filter { it.isValid() }?.associateBy { it.mediaAssetId!! }
        }
            ?: emptyMap()
}
