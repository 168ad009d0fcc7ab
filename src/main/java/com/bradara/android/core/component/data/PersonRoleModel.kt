package com.bradara.android.core.component.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The role of a match official or team staff member; OTHER stands for a role the app does not
 * know.
 */
@Parcelize
enum class PersonRoleModel : Parcelable {
    REFEREE,
    REFEREE_ONE,
    REFEREE_TWO,
    REFEREE_THREE,
    TIMEKEEPER,
    COACH,
    ASSISTANT_REFEREE_ONE,
    ASSISTANT_REFEREE_TWO,
    FOURTH_OFFICIAL,
    ADDITIONAL_ASSISTANT_REFEREE_ONE,
    ADDITIONAL_ASSISTANT_REFEREE_TWO,
    ASSISTANT_COACH,
    UEFA_DELEGATE,
    VIDEO_ASSISTANT_REFEREE,
    ASSISTANT_VIDEO_ASSISTANT_REFEREE,
    ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE,
    ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO,
    ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE,
    OTHER
}
