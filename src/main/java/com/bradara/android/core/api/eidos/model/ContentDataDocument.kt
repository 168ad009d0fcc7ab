package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

/**
 * Content document made up of a media group and a head group.
 *
 * @property mediagroup The photo content items of the document.
 * @property headgroup The head items of the document.
 */
@JsonClass(generateAdapter = true)
data class ContentDataDocument(
    val mediagroup: List<PhotoContentItem>,
    val headgroup: List<HeadItem>
)
