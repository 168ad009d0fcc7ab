/*
 * JSON-readable injuries teaser for a match and its two teams; injuriesHolder is @Transient, so
 * JSON never fills it. isValid reads the lateinit fields, so calling it before they are set
 * throws.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
class InjuriesTeaser : BaseTeaser(), Validatable {
    lateinit var matchId: String
    lateinit var homeTeam: TeamTeaser
    lateinit var awayTeam: TeamTeaser

    @Transient
    var injuriesHolder: InjuriesHolder? = null

    override fun isValid() = Validator.nonEmpty(matchId) && Validator.isValid(homeTeam) && Validator.isValid(awayTeam)
}
