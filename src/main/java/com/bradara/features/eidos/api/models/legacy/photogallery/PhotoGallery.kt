package com.bradara.features.eidos.api.models.legacy.photogallery

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import kotlinx.parcelize.Parcelize

/**
 * Model class to represent the PhotoGallery from the api.  A photo gallery will possess a unique id, and a
 * list of photos.
 */
@Parcelize
class PhotoGallery(
    val id: String,
    val title: String?,
    val photos: List<Photo>
) : Validatable, Parcelable {

    /**
     * Valid only when id passes nonEmpty and the list that buildValidList builds from photos also
     * passes nonEmpty. The title is never checked.
     */
    override fun isValid(): Boolean {
        return Validator.nonEmpty(id) && Validator.nonEmpty(Validator.buildValidList(photos))
    }

}
