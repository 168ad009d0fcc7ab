/*
 * Head-to-head teaser whose match id and two teams come in through the constructor, so Parcelize
 * includes them. isValid is final, so subclasses cannot change the matchId-only check.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Team as TeamApiModel
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
open class HeadToHeadTeaser(
    val matchId: String,
    val homeTeam: TeamApiModel,
    val awayTeam: TeamApiModel
) : BaseTeaser(), Validatable, Parcelable {
    final override fun isValid() = Validator.nonEmpty(matchId)
}
