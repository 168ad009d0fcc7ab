/*
 * Binds a link click into a no-argument callback; invoking it hands the held context, url,
 * analytics label and link text to onLinkClick.
 */
package com.bradara.feature.ticketing

import android.content.Context

class GoToFullFAQLinkClick(
    private val onLinkClick: OnLinkClick,
    private val context: Context,
    private val url: String,
    private val analyticsLabel: String,
    private val linkText: String,
) : () -> Unit {
    override fun invoke() {
        onLinkClick.invoke(
            context,
            url,
            analyticsLabel,
            linkText,
        )
    }
}
