/*
 * Wraps GalleryDetailData under the single required JSON key data.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GalleryDetailModel(
    val data: GalleryDetailData
)
