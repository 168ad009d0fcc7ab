/*
 * Models optional metadata for a live blog post. Every field is nullable, and most fields take
 * JSON names that differ from their property names, such as lbPostType for postType. Type values
 * are read from JSON strings spelled exactly like the constant names.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.liveblog.PostFspEvent

@JsonClass(generateAdapter = true)
data class LiveblogPostData(
    @Json(name = "lbPostType")
    val postType: Type?,

    @Json(name = "lbPostEvent")
    val postEvent: PostEvent?,

    @Json(name = "lbPostFspEvent")
    val postFspEvent: PostFspEvent?,

    @Json(name = "postAmbassador")
    val ambassador: String?,

    val tags: List<String>?
){
    enum class Type(){
        MATCH_EVENT,
        MATCH_INFO,
        HEAD_TO_HEAD,
        FORM_GUIDE,
        LINEUP,
        EDITORIAL,
        INJURIES
    }
}
