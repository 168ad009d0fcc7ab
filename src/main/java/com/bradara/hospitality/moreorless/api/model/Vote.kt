/*
 * One vote entry, identified by uuid, with its vote value and an integer order.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vote(
        @Json(name = "uuid") val uuid: String,
        @Json(name = "vote") val vote: String,
        @Json(name = "order") val order: Int
)
