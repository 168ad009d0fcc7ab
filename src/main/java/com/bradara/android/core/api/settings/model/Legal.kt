/*
 * Holds three optional legal tag strings, each defaulting to null; isValid is true only when every
 * one of them passes Validator.nonEmpty.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class Legal(
        val termsAndConditionsTag: String? = null,
        val privacyPolicyTag: String? = null,
        val gdprArticleTag: String? = null
) : Validatable {
    /**
     * The && chain stops at the first tag that fails.
     */
    override fun isValid(): Boolean =
        Validator.nonEmpty(termsAndConditionsTag) && Validator.nonEmpty(privacyPolicyTag) && Validator.nonEmpty(gdprArticleTag)
}
