/*
 * Models a post identified by the JSON "Id" key, which is valid only when that resourceId is
 * non-empty.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EidosPost(
    @Json(name = "Id")
    val resourceId: String,
) : BasePost() {

    override fun isValid(): Boolean = !resourceId.isNullOrEmpty()
}
