/*
 * Holds a title, FAQ model and link callback, and draws the help and FAQ section from them when
 * the instance is called as a composable.
 */
package com.bradara.feature.ticketing

import androidx.compose.runtime.Composable
import com.bradara.feature.ticketing.ui.models.TicketingArticleFaqsUIModel

internal class HelpAndFAQSectionContent(
    private val title: String,
    private val faqs: TicketingArticleFaqsUIModel,
    private val onItemClick: OnLinkClick,
) {
    @Composable
    operator fun invoke() {
        HelpAndFAQSectiion(title, faqs, onItemClick)
    }
}
