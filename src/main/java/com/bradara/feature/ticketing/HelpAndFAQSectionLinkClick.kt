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
        linkText: String,
        url: String?,
    ) {
        // The paragraph hands on the link's text, then its url. The section title goes before the
        // url and the link text after it; a link without url has nowhere to go.
        onLinkClick.invoke(
            context,
            title,
            url ?: return,
            linkText,
        )
    }
}
