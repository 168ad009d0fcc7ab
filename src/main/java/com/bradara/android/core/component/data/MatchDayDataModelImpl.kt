package com.bradara.android.core.component.data

import android.os.Parcelable
import com.bradara.android.core.api.helpmodels.LanguageHelper
import com.bradara.android.core.api.match.model.MatchDay
import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchDayDataModelImpl(
    override val id: String,
    override val displayName: String?
) : MatchdayDataModel, Parcelable {
    companion object {
        /**
         * Null for a missing matchday; the name is the long name in the current language, null
         * when it has none.
         */
        fun create(matchDay: MatchDay?): MatchDayDataModelImpl? =
            matchDay?.let { MatchDayDataModelImpl(it.id, LanguageHelper.getLocalized(it.getLongNameMap())) }
    }
}
