/*
 * Holds the three legal tags from remote settings, each null by default. isValid needs all three
 * to pass Validator.nonEmpty, so a single missing tag makes the whole object invalid.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
data class Legal(
    val termsAndConditionsTag: String? = null,
    val privacyPolicyTag: String? = null,
    val gdprArticleTag: String? = null
) : Validatable {
    override fun isValid(): Boolean {
        return Validator.nonEmpty(termsAndConditionsTag) &&
                Validator.nonEmpty(privacyPolicyTag) &&
                Validator.nonEmpty(gdprArticleTag)
    }
}
