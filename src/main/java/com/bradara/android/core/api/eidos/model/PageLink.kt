/*
 * Holds an optional list of link items that Moshi parses from JSON.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageLink(
    val list: List<PageLinkListItem>?,
)
