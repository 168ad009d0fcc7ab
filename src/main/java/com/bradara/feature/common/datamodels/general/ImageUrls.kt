package com.bradara.feature.common.datamodels.general

import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The URLs of one image in its small, medium and large renditions; any may be missing.
 */
@Parcelize
data class ImageUrls(
    val small: String? = null,
    val medium: String? = null,
    val large: String? = null,
) : Parcelable {
    fun isNotEmpty(): Boolean = !small.isNullOrEmpty() || !medium.isNullOrEmpty() || !large.isNullOrEmpty()

    /**
     * The key the chosen URL for [size] is remembered under: the URL of that size, else the first
     * one present.
     */
    fun getKeyForSize(size: ClubLogoSize): String? =
        when (size) {
            ClubLogoSize.S -> small
            ClubLogoSize.M -> medium
            ClubLogoSize.L -> large
        }?.takeIf { it.isNotEmpty() } ?: listOf(large, medium, small).firstOrNull { !it.isNullOrEmpty() }
}
