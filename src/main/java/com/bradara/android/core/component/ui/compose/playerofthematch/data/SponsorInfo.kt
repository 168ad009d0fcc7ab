/*
 * Sponsor details: a name, a presented-by text and a logo URL, all required.
 */
package com.bradara.android.core.component.ui.compose.playerofthematch.data

data class SponsorInfo(
	val sponsorName: String,
	val presentedBy: String,
	val sponsorLogoUrl: String
)
