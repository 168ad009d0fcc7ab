/*
 * Article item for a call-to-action button: content, caption and competition id.
 */
package com.bradara.feature.eidos.ui.data

data class CTAButtonItem(
    val content: String,
    val caption: String,
    val competitionId: String
) : ArticleItem()
