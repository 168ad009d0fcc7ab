/*
 * Holds the four fields the sponsor bar renders, left open so subclasses can override them.
 */
package com.bradara.android.core.component.ui.compose.sponsorbar

open class SponsorBarComponentData(
    open val title: String,
    open val textColor: Int,
    open val logoUrl: String,
    open val backgroundColor: Int,
) {
    companion object
}
