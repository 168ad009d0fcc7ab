/*
 * Summary content item holding HTML text, read from the "_html" key and tagged with the SUMMARY
 * content type.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SummaryContentItem(@Json(name = "_html") val html: String) : ContentItem(ContentItem.Type.SUMMARY)
