/*
 * Declares a teaser carrying an optional competition phase, named for Gson through SerializedName
 * and given a Moshi-generated adapter; isValid requires phase to pass Validator.nonNull.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
open class TopPerformersCardTeaser(
    @SerializedName("phase")
    val phase: CompetitionPhaseModel?,
) : BaseTeaser(),
    Validatable {
        /**
         * Final so that subclasses of this open class cannot replace the check.
         */
        final override fun isValid(): Boolean =
            Validator.nonNull(
                phase,
            )
    }
