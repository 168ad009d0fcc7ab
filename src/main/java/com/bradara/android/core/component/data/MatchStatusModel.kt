package com.bradara.android.core.component.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The state of a match as the app shows it. The match centre picks its tabs by ordinal
 * (MatchHeaderUiModelMapper): 0, 2, 3, 4 are matches under way or played, 1, 5, 6, 7 not played.
 */
@Parcelize
enum class MatchStatusModel : Parcelable {
    FINISHED, UPCOMING, LIVE, SUSPENDED, ABANDONED, POSTPONED, CANCELED, UNKNOWN
}
