/*
 * Models one live blog change message: an operation applied to a post, plus a nullable prev
 * string, with operations named in lowercase JSON.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBlogUpdateModel(
    val operation: Operation,
    val prev: String?,
    val post: LiveBlogPost
){
    enum class Operation(){
        @Json(name="add")
        ADD,
        @Json(name="update")
        UPDATE,
        @Json(name="delete")
        DELETE
    }
}
