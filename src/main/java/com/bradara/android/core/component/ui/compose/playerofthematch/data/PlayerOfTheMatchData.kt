/*
 * Groups the sponsor, player, media and statistics into one value; only playerInfo is required,
 * and every other part may be null.
 */
package com.bradara.android.core.component.ui.compose.playerofthematch.data

import com.bradara.android.core.component.ui.compose.stats.LabelValueTableItem

data class PlayerOfTheMatchData(
	val sponsorInfo: SponsorInfo?,
	val playerInfo: PlayerInfo,
	val mediaInfo: MediaInfo?,
	val statistics: List<LabelValueTableItem>?
)
