package com.bradara.gaminghub.uclfantasy.framework.ui.maintenance

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What the maintenance screen is shown for: the level ("coming_soon", "game" or "section"), the
 * app versions it hits, whether the game can be played on the web instead (and where), whether
 * an app update helps, and the tag of the screen it stands in for.
 */
@Parcelize
data class MaintenanceBundle(
    val levelType: String,
    val affectedVersion: String,
    val isTryOnWeb: Boolean,
    val tryOnWebUrl: String,
    val showUpdateButton: Boolean,
    val sectionTag: String
) : Parcelable {
    @IgnoredOnParcel
    val mode: String get() = levelType

    @IgnoredOnParcel
    val tag: String get() = sectionTag

    @IgnoredOnParcel
    val tryOnWeb: Boolean get() = isTryOnWeb
}
