package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.match.model.MatchType
import kotlinx.parcelize.Parcelize

/**
 * How a match stands in its tie: one leg of two, a group match, a single match or a replay.
 */
@Parcelize
enum class MatchTypeModel : Parcelable {
    FIRST_LEG, SECOND_LEG, GROUP_STAGE, SINGLE, REPLAY;

    companion object {
        /**
         * Each API type maps to the constant of the same name; a missing type gives null.
         */
        fun map(type: MatchType?): MatchTypeModel? = when (type) {
            MatchType.FIRST_LEG -> FIRST_LEG
            MatchType.SECOND_LEG -> SECOND_LEG
            MatchType.GROUP_STAGE -> GROUP_STAGE
            MatchType.SINGLE -> SINGLE
            MatchType.REPLAY -> REPLAY
            null -> null
        }
    }
}
