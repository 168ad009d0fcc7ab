package com.bradara.android.core.component.ui.lineup

import android.os.Parcelable

/**
 * Parcelable, so players can be passed in a Bundle.
 */
interface LineUpPlayerViewModel : Parcelable {
    val id: String?

    val teamName: String

    /**
     * URL of the player's image
     */
    val imageUrl: String?

    val displayName: String?

    /**
     * Name of the player as it should be displayed
     */
    val displayLabel: CharSequence

    /**
     * captain flag
     */
    val isCaptain: Boolean

    /**
     * Specifies the shirt number of the player.
     */
    val shirtNumber: Int
}
