/*
 * Holds one required applicationId string for JSON reading, and isValid returns true for every
 * instance.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.validation.Validatable

@JsonClass(generateAdapter = true)
data class Preroll(
        val applicationId: String
) : Validatable {

    override fun isValid(): Boolean = true

}
