/*
 * Holds a draw's identifier, read from the "drawId" key that matches the property name, and is
 * valid only when Validator.nonEmpty accepts that id.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
class DrawTeaser(@SerializedName("drawId") val drawId: String?) : BaseTeaser(), Validatable {

    override fun isValid(): Boolean {
        return Validator.nonEmpty(drawId)
    }
}
