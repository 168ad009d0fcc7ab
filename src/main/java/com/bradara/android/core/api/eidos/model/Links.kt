/*
 * Wraps one optional pagelink object; absent or null JSON leaves it null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    val pagelink: PageLink?,
)
