/*
 * Parcelable gallery photo carrying an id, an image URL and optional text.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiGalleryPhotoItem(
    val photoId: String,
    val url: String,
    val text: String?,
) : Parcelable
