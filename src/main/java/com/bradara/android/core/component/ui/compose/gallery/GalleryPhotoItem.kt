package com.bradara.android.core.component.ui.compose.gallery

/**
 * The gallery's photo is the one photo item of the app, the eidos model's: a Parcelable, so items
 * can travel in a Bundle.
 */
typealias GalleryPhotoItem = com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
