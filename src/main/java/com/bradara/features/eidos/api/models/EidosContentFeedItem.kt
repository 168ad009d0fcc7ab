/*
 * Holds one content-feed item with ten JSON-mapped properties, where id and title are required,
 * publicationDate is nullable with no default, and the other seven default to null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import java.util.Date

@JsonClass(generateAdapter = true)
data class EidosContentFeedItem(
    @Json(name = "id") val id: String,
    @Json(name = "firstPublicationDate") val publicationDate: Date?,
    @Json(name = "images") val images: List<EidosImage>? = null,
    @Json(name = "kind") val kind: String? = null,
    @Json(name = "mediaDuration") val mediaDuration: Int? = null,
    @Json(name = "mediaType") val mediaType: String? = null,
    @Json(name = "section") val section: String? = null,
    @Json(name = "sponsors") val sponsors: List<String>? = null,
    @Json(name = "title") val title: String,
    @Json(name = "webReference") val webReferenceField: String? = null
) : Validatable {

    /**
     * Only id and title are checked, and both must pass Validator.nonEmpty; the optional fields
     * never affect validity.
     */
    override fun isValid(): Boolean =
        Validator.nonEmpty(id) && Validator.nonEmpty(title)
}
