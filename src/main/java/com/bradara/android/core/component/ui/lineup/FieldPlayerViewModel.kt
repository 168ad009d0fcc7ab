package com.bradara.android.core.component.ui.lineup

import android.os.Parcelable

/**
 * Both positions are nullable, so players without field data have neither set.
 */
interface FieldPlayerViewModel : LineUpPlayerViewModel, Parcelable {
    /**
     * Formation position as int value according to number,
     * if provided - e.g. 4-2-3-1
     */
    val formationPosition: Int?

    /**
     * Position of the player on the field, if provided.
     */
    val fieldPositionX: Int?
}
