/*
 * Parcelable deep-link target, MAP or FEEDBACK, handed to hospitality screen builders.
 */
package com.bradara.ucl.ui.hospitality

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class HospitalityDeepLinkType : Parcelable {
    MAP,

    FEEDBACK
}
