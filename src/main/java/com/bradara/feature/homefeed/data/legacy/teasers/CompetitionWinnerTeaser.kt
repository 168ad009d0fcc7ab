/*
 * Holds the winning team of a competition-winner teaser; its adapter requires a non-null winner,
 * and isValid passes only when Validator accepts that team.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
class CompetitionWinnerTeaser(val winner: TeamTeaser) : BaseTeaser(), Validatable {

    override fun isValid(): Boolean {
        return Validator.isValid(winner)
    }
}
