/*
 * Holds a hospitality user's pass and match details, parcelable for fragment arguments and
 * serialisable through a generated Moshi adapter. The match fields are mutable, so updateMatchData
 * and removeMatchData can replace or clear them in place. Clearing them makes isValid false until
 * new match data is set.
 */
package com.bradara.ucl.ui.hospitality

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validator
import com.bradara.android.core.component.data.MatchDataModel
import com.bradara.ucl.data.hospitality.model.HospitalitySponsorDataModel

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HospitalityUserData(
    var code: String? = null,
    var passId: String? = null,
    var matchId: String? = null,
    var hometeamId: String? = null,
    var matchKickOffDate: Date? = null,
    var stadiumId: String? = null,
    var sponsor: HospitalitySponsorDataModel? = null
) : Parcelable {

    /**
     * Every one of the seven fields must pass its check. For example, a match without a stadium
     * leaves stadiumId null after updateMatchData, so this returns false.
     */
    fun isValid(): Boolean {
        return Validator.nonEmpty(code) &&
            Validator.nonEmpty(matchId) &&
            Validator.nonEmpty(hometeamId) &&
            Validator.nonEmpty(stadiumId) &&
            Validator.nonNull(sponsor) &&
            Validator.nonEmpty(passId) &&
            Validator.nonNull(matchKickOffDate)
    }

    fun updateMatchData(match: MatchDataModel) {
        matchId = match.id
        hometeamId = match.homeTeam.id
        // stadium is nullable, so stadiumId can become null here and fail isValid.
        stadiumId = match.stadium?.id
        matchKickOffDate = match.matchDateTime
    }

    /**
     * code, passId and sponsor are kept; only the match-related fields are cleared.
     */
    fun removeMatchData() {
        matchId = null
        hometeamId = null
        stadiumId = null
        matchKickOffDate = null
    }
}
