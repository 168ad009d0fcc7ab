/*
 * Lists the social platforms a content item can come from; each @Json name is the lowercase string
 * used for that value in JSON.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json

enum class SocialContentItemType {

    @Json(name = "twitter")
    TWITTER,

    @Json(name = "facebook")
    FACEBOOK,

    @Json(name = "instagram")
    INSTAGRAM,

    @Json(name = "youtube")
    YOUTUBE,

    @Json(name = "giphy")
    GIPHY
}
