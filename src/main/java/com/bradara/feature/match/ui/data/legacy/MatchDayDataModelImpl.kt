/*
 * Parcelable matchday with a required id and an optional display name.
 */
package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class MatchDayDataModelImpl(

    val id: String,
    val displayName: String?

) : MatchdayDataModel, Parcelable {
    companion object
}
