/*
 * Parcelable data for the gallery detail screen: the photo list, the index to open at, and
 * callbacks for swipe tracking and the back button.
 */
package com.bradara.android.core.component.ui.compose.gallery.detail

import android.os.Parcelable
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GalleryDetailScreenData(
    val listPhotos: List<GalleryPhotoItem>,
    val selectedIndex: Int,
    val trackSwipeNext: () -> Unit,
    val trackSwipePrevious: () -> Unit,
    val backButtonClick: () -> Unit,
): Parcelable
