package com.bradara.feature.eidos.ui.data

import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.photogallery.PhotoGallery

data class ArticleData(
    val article: Article,
    val relatedMatch: RelatedMatchItem?,
    val photoGallery: PhotoGallery?,
    /** The compared players of each player comparison, by the hash of its seasons. */
    val comparedStatisticsMap: Map<Int, ComparedPlayersStatisticsMap>
)
