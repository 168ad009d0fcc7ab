/*
 * Groups the translated labels of a screen, with the empty-screen texts nested in their own
 * object.
 */
package com.bradara.feature.fanpass.ui.models

data class ScreenTranslations(
    val yourBenefitsTitle: String,
    val extraBenefitsTitle: String,
    val emptyScreenTranslations: EmptyScreenTranslations,
    val notSeeingBenefits: String,
    val faqLabel: String,
    val notMatchTicketLabel: String,
)
