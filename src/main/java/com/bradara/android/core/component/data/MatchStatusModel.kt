package com.bradara.android.core.component.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The state of a match as the app shows it; the constants follow the API's match status.
 */
@Parcelize
enum class MatchStatusModel : Parcelable {
    UNKNOWN, FINISHED, UPCOMING, LIVE, SUSPENDED, POSTPONED, CANCELED, ABANDONED
}
