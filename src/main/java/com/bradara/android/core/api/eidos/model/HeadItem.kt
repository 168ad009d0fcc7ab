/*
 * Models a head item as a JSON _type mapped to Type, plus an _html string.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HeadItem(
    @Json(name = "_type")
    val type: Type,
    @Json(name = "_html")
    val html: String
) {
  public enum class Type {
    HEADLINE,
    /**
     * Matches the hyphenated JSON string.
     */
    @Json(name = "ALTERNATE-HEADLINE")
    ALTERNATE_HEADLINE,
  }
}
