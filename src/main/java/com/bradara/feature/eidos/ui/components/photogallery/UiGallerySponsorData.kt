/*
 * Parcelable sponsor details for a photo gallery: a code, display text and logo URL.
 */
package com.bradara.feature.eidos.ui.components.photogallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiGallerySponsorData(
    val code: String,
    val displayText: String,
    val logoUrl: String
) : Parcelable
