package com.bradara.features.mas

import com.bradara.features.mas.model.MediaAccessRights
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The media access service (MEDIA_ACCESS base url): who may play which media asset.
 */
interface IMasApi {
    /**
     * The access rights of the assets in [mediaAssetIds] (comma separated).
     */
    @GET("v1/access-rights")
    suspend fun getMediaAccessRights(@Query("mediaAssetIds") mediaAssetIds: String?): List<MediaAccessRights>
}
