/*
 * Finer round format, filled from Round.ModeDetail; the model holds null when no detail is given.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RoundModeTypeModel : Parcelable {
    GROUP,
    KNOCK_OUT_ONE_LEG,
    KNOCK_OUT_TWO_LEGS,
}
