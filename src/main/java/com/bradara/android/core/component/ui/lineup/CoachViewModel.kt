package com.bradara.android.core.component.ui.lineup

import android.os.Parcelable

/**
 * A coach or staff member of a lineup; it travels in saved state, so it is parcelable.
 */
interface CoachViewModel : Parcelable {
    val id: String
    val role: String
    val roleCode: String?
    val nationality: String?
    val familyName: String?
    /** The role and the name as one label, such as "Coach - N". */
    val roleAndName: String
    fun name(): String
}
