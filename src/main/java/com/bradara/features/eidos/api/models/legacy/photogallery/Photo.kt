package com.bradara.features.eidos.api.models.legacy.photogallery

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import kotlinx.parcelize.Parcelize

/**
 * One photo of a [PhotoGallery]: its urn, caption, image url and id, and its credits when known.
 */
@Parcelize
class Photo(
    val urn: String,
    val caption: String?,
    val imageUrl: String,
    val id: String?,
    val credits: String?
) : Validatable, Parcelable {

    /**
     * Valid only with a non-empty urn and image url; the gallery drops the others.
     */
    override fun isValid(): Boolean {
        return Validator.nonEmpty(urn, imageUrl)
    }
}
