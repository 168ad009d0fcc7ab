/*
 * Infographic block holding a figure list; credits, caption, image and URL come from the first
 * figure only and are null when the list is empty.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfographicContentItem(
    val figure: List<Figure>,
) : ContentItem(type = Type.INFOGRAPHIC) {
    val credits: String? = figure.firstOrNull()?.credits
    val caption: String? = figure.firstOrNull()?.caption
    val infographic: Image? = figure.firstOrNull()?.infographic
    val imageUrl: String? = infographic?.imageUrl
}
