package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.features.eidos.api.models.ContentTeaser

/**
 * A photo gallery in the feed. It carries the content teaser's fields; its type tells galleries
 * apart from articles and videos.
 */
open class PhotoGalleryTeaser : ContentTeaser()
