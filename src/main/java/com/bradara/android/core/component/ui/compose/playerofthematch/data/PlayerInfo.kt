/*
 * Describes the featured player and team; the avatar, team id and badge URL may be null.
 */
package com.bradara.android.core.component.ui.compose.playerofthematch.data

data class PlayerInfo(
	val playerId: String,
	val playerName: String,
	val playerAvatarUrl: String?,
	val teamName: String,
	val teamId: String?,
	val teamBadgeUrl: String?
)
