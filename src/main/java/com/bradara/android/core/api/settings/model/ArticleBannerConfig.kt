/*
 * Describes a prioritized, filtered banner entry that reports its own validity as a Validatable.
 * Its banner is exposed only through Validator.validOrNull.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class ArticleBannerConfig(
    val priority: Int,
    val filter: Filter,
    internal val banner: Banner
) : Validatable {
    fun getBanner(): Banner? = Validator.validOrNull(banner)

    /**
     * The entry is valid when priority and filter pass Validator and the banner is either null or
     * valid.
     */
    override fun isValid(): Boolean {
        return Validator.nonNull(priority) && Validator.isValid(filter) &&
            (Validator.isNull(banner) || Validator.isValid(banner))
    }
}
