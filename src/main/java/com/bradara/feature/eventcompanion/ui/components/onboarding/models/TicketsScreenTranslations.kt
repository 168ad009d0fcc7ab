package com.bradara.feature.eventcompanion.ui.components.onboarding.models

/**
 * Texts of the "your tickets" screen of the event companion: titles, FAQ title and link, button
 * labels, the tooltip, and a "N tickets" label for each ticket count shown.
 */
data class TicketsScreenTranslations(
    val title: String,
    val welcomeTitle: String,
    val ticketsTitle: String,
    val faqsTitle: String,
    val faqsLink: String,
    val continueButton: String,
    val useAnotherAccountButton: String,
    val ticketsCountLabels: Map<Int, String>,
    val tooltipDescription: String,
)
