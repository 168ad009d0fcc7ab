package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.Json
import com.bradara.features.eidos.api.models.BasePost

/**
 * A text part written in the live blog composer ("Composer" datasource).
 */
class ComposerPost(
    @Json(name = "Text") val text: String? = null,
) : BasePost() {

    override fun isValid(): Boolean = !text.isNullOrBlank()
}
