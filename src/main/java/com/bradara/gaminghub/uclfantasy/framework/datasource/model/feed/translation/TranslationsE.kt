package com.bradara.gaminghub.uclfantasy.framework.datasource.model.feed.translation

import com.google.gson.annotations.SerializedName

/** A translations feed as the server sends it: key to text. */
data class TranslationsE(
    @SerializedName("translation")
    val translation: Map<String, String>?
)
