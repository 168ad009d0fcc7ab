package com.bradara.android.core.api.eidos.model

import com.bradara.feature.core.network.misc.Environment
import com.squareup.moshi.JsonClass

/**
 * An article with the nodes (galleries, videos) its links point to, keyed by node id.
 */
@JsonClass(generateAdapter = true)
data class ArticleDetailModel(
    val data: ArticleDetailData,
    val nodes: Map<String, ArticleDetailNode> = emptyMap()
) {
    /**
     * The article's image: the wide image of its first photo; null when it has no photo.
     */
    fun getImageUrl(environmentConfig: Environment): String? =
        data.document.photos.firstOrNull()?.wideImageUrl
}
