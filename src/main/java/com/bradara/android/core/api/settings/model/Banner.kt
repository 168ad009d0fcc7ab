/*
 * Holds a banner's active flag and an optional sponsor list; validity is delegated to
 * Validator.nonNull on active.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable
import com.bradara.android.core.api.validation.Validator

@JsonClass(generateAdapter = true)
data class Banner(val active: Boolean, val sponsors: List<String>? = null) : Validatable {
    override fun isValid() = Validator.nonNull(active)
}
