package com.bradara.feature.core.navigation.links

/**
 * What a tapped link is tracked with: its [url] and the text the user tapped. [isInternal] tells
 * a link opened from inside the app, whose leaving the app is tracked as an outbound link.
 */
data class TrackingParams(
    val url: String?,
    val clickableText: String? = null,
    val isInternal: Boolean = true,
)
