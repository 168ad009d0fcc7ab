package com.bradara.feature.ticketing

import android.content.Context

/**
 * Adapts the FAQ section's three-argument link callback to OnLinkClick by adding the fixed section
 * title.
 */
class HelpAndFAQSectionLinkClick(
    private val onLinkClick: OnLinkClick,
    private val title: String,
) : (Context, String, String?) -> Unit {
    override fun invoke(
        context: Context,
        url: String,
        linkText: String?,
    ) {
        // The section title goes before the url; a missing link text becomes empty.
        onLinkClick.invoke(
            context,
            title,
            url,
            linkText ?: "",
        )
    }
}
