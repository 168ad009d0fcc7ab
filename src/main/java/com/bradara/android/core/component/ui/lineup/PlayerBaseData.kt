/*
 * A player's id, picture URL, names, field position and team, used by events.
 */
package com.bradara.android.core.component.ui.lineup

data class PlayerBaseData(
    val id: String,
    val imageUrl: String?,
    val displayName: String,
    val fieldPosition: String?,
    val teamName: String,
    val teamId: String,
)
