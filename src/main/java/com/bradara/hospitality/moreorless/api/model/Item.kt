/*
 * Wrapper for one optional payload under the JSON key "item".
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Item<T:Any>(@Json(name = "item") val item: T? = null)
