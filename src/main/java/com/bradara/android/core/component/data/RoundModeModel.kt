/*
 * Round kinds, filled one-to-one from Round.Mode; parcelable for passing between components.
 */
package com.bradara.android.core.component.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RoundModeModel : Parcelable {
    KNOCK_OUT, GROUP, FINAL, OTHER
}
