package com.bradara.feature.fanpass.ui.models

/**
 * Texts of the fan pass screen when the user has no benefits: title, subtitle and the FAQ link.
 */
data class EmptyScreenTranslations(
    val title: String,
    val subtitle: String,
    val faq: String,
)
