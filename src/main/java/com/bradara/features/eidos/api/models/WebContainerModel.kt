package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * The content of a web container page: its nodes by id.
 */
@JsonClass(generateAdapter = true)
data class WebContainerModel(
    val nodes: Map<String, WebContainerNode>
)

/**
 * One node of a web container: its title and the event its attributes describe.
 */
@JsonClass(generateAdapter = true)
data class WebContainerNode(
    val title: String?,
    val attributes: WebContainerNodeAttributes
)

@JsonClass(generateAdapter = true)
data class WebContainerNodeAttributes(
    val event: AttributeEvent?
)
