/*
 * Declares a web link teaser with a url that starts empty and a private optional ratio; isValid
 * needs url to pass Validator.nonEmpty plus one of two further Validator checks.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator

@JsonClass(generateAdapter = true)
class WebLinkTeaser : BaseTeaser(), Validatable {
    var url = ""

    /**
     * Private and absent from the Moshi adapter's keys, so parsing with that adapter leaves it
     * null; SerializedName names it for Gson only.
     */
    @SerializedName("ratio")
    private var ratio: AspectRatio? = null

    class AspectRatio : Validatable {
        override fun isValid(): Boolean {
            val width = 0
            val height = 0
            return Validator.greaterThanZero(width) && Validator.greaterThanZero(height)
        }
    }

    override fun isValid(): Boolean =
        Validator.nonEmpty(url) &&
            (Validator.isValid(if (Validator.isValid(ratio)) ratio else null) || Validator.greaterThanZero(null as Int?))
}
