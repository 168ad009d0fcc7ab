/*
 * Parcelable photo entry holding an identifier, an image URL and optional text that defaults to
 * null.
 */
package com.bradara.android.core.component.ui.compose.gallery

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class GalleryPhotoItem(
    val photoId: String,
    val url: String,
    val text: String? = null,
): Parcelable
