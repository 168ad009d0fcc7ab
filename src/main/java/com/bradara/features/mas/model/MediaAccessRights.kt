/*
 * Describes access to one media asset: an optional availability date, stream url and asset id,
 * plus a required status; Moshi serializes it and Android parcels it.
 */
package com.bradara.features.mas.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class MediaAccessRights(
    val availableAt: Date? = null,
    val hlsStreamUrl: String? = null,
    val mediaAssetId: String? = null,
    val status: Status,
) : Validatable, Parcelable {

    override fun isValid(): Boolean {
        // Passes only when both Validator checks hold: a non-empty mediaAssetId and a non-null
        // status.
        return Validator.nonEmpty(mediaAssetId) && Validator.nonNull(status)
    }
}
