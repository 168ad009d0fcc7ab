/*
 * Models the all-matches teaser read from JSON: its matchdays, an optional type string, an
 * optional leg and the round, plus an isValid check whose needs depend on the round's mode.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.bradara.android.core.rest.model.RoundTeaser
import com.bradara.android.core.rest.model.match.MatchdayTeaser
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.android.core.component.data.RoundDataModel
import com.bradara.android.core.component.data.RoundModeModel
import com.bradara.android.core.component.data.RoundModeTypeModel

@JsonClass(generateAdapter = true)
data class AllMatchesTeaser(
    @Json(name = "matchdays") val matchdays: List<MatchdayTeaser>,
    @Json(name = "type") val type: String?,
    @Json(name = "leg") val leg: LegContext?,
    @Json(name = "round") val round: RoundTeaser
) : BaseTeaser(), Validatable {

    override fun isValid(): Boolean {
        // Because && short-circuits, the round is checked first, so the casts run only on a valid
        // round; each cast throws ClassCastException if round is not a RoundDataModel. A group
        // round needs at least one matchday, a one-leg knockout needs nothing more, and any other
        // round needs a valid leg.
        return Validator.isValid(round) && when {
            RoundModeModel.GROUP == (round as RoundDataModel).mode -> Validator.nonEmpty(matchdays)
            RoundModeTypeModel.KNOCK_OUT_ONE_LEG == (round as RoundDataModel).modeType -> true
            else -> Validator.isValid(leg)
        }
    }

    @JsonClass(generateAdapter = true)
    data class LegContext(
        @Json(name = "number") val number: Int? = null
    ) : Validatable {
        /**
         * A leg with no number passes null to this check.
         */
        override fun isValid(): Boolean {
            return Validator.greaterThanZero(number)
        }
    }
}
