/*
 * A gallery photo with an id, an image URL and optional text, made Parcelable through @Parcelize.
 */
package com.bradara.features.eidos.api.models.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalleryPhotoItem(
    val photoId: String,
    val url: String,
    val text: String? = null,
) : Parcelable
