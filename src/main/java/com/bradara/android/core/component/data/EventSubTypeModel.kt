/*
 * Parcelable enum of match event subtypes, so values can be passed between Android components
 * through a Parcel.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class EventSubTypeModel : Parcelable {
    MISS,
    GOAL,
    OWN_GOAL,
    PENALTY_GOAL,
    FULL_TIME,
    PENALTY_SECOND_MARK,
}
