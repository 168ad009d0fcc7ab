/*
 * Holds a blogging-platform post part whose type picks its validity rule: text needs non-blank
 * text, photo always passes and no type fails.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.Json
import com.bradara.features.eidos.api.models.BasePost

/**
 * A text or photo part from the blogging platform ("Tumblr" datasource).
 */
class TumblerPost(
    @Json(name = "Author") val author: String? = null,
    @Json(name = "Body") val text: String? = null,
    @Json(name = "Type") val type: Type? = null,
) : BasePost() {

    /**
     * PostHolderJsonAdapter matches these names ignoring case and writes them back lowercased.
     */
    enum class Type {
        @Json(name = "text") TEXT,
        @Json(name = "photo") PHOTO,
    }

    override fun isValid(): Boolean = when (type) {
        Type.TEXT -> !text.isNullOrBlank()
        Type.PHOTO -> true
        null -> false
    }
}
