/*
 * Carries the preroll applicationId; isValid always returns true, so validation never rejects it.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validatable

@JsonClass(generateAdapter = true)
data class Preroll(
        val applicationId: String
) : Validatable {
    override fun isValid(): Boolean {
        return true
    }
}
