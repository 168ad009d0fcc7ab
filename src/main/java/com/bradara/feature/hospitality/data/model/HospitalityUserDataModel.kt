package com.bradara.feature.hospitality.data.model

import androidx.annotation.StringRes
import com.bradara.feature.core.utils.date.DateSerializer
import com.bradara.uel.R
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * What a hospitality guest registered: access code, pass type, the match (competition, home team,
 * kick-off, stadium) and sponsor, and the match ids for which the guest already played the
 * predictor and the more-or-less games.
 */
@Serializable
data class HospitalityUserDataModel(
    val code: String? = null,
    val passType: HospitalityPassDataType? = null,
    val matchId: String? = null,
    val competitionId: String? = null,
    val hometeamId: String? = null,
    @Serializable(with = DateSerializer::class)
    val matchKickOffDate: Date? = null,
    val stadiumId: String? = null,
    val sponsor: HospitalitySponsorDataModel? = null,
    val predictedGamePlayedMatchIds: MutableSet<String> = mutableSetOf(),
    val moreorlessGamePlayedMatchIds: MutableSet<String> = mutableSetOf(),
) {
    /**
     * A registration is complete once it has an access code, a pass type, a match with its
     * competition, home team and stadium, and the kick-off date.
     */
    fun isValid(): Boolean =
        !code.isNullOrEmpty() &&
            passType != null &&
            !matchId.isNullOrEmpty() &&
            !competitionId.isNullOrEmpty() &&
            !hometeamId.isNullOrEmpty() &&
            !stadiumId.isNullOrEmpty() &&
            matchKickOffDate != null

    /** Whether a pass type was chosen; the hospitality flow starts on the pass selection without one. */
    fun hasPassType(): Boolean = passType != null

    /** The kinds of hospitality pass, each with the name the pass selection shows. */
    enum class HospitalityPassDataType(@StringRes val stringResId: Int) {
        CHAMPIONS_LEAGUE(R.string.hospitality_pass_type_league),
        VIP(R.string.hospitality_pass_type_vip)
    }
}
