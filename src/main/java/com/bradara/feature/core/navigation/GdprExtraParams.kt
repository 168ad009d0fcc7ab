/*
 * Parcelable wrapper for optional deep-link key-value strings; a null map differs from an empty
 * map.
 */
package com.bradara.feature.core.navigation

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@Parcelize
@StabilityInferred(parameters = 0)
data class GdprExtraParams(
    val deepLinkData: Map<String, String>?,
) : Parcelable
