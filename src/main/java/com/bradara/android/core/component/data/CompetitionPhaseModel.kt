/*
 * Parcelable enum of competition phases, so values can be passed between Android components.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class CompetitionPhaseModel : Parcelable {
    QUALIFYING,
    TOURNAMENT,
    ALL,
}
