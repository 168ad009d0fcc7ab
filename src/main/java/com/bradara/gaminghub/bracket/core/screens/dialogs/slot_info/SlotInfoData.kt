/*
 * Immutable value describing one bracket slot: two team ids, selection, winner ids, points, bonus
 * and lateness flags.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.slot_info

/**
 * The three Boolean flags default to false, so callers may omit them; generated copy() changes
 * single fields.
 */
data class SlotInfoData(
    val phaseName: String,
    val slotId: Int,
    val team1Id: Int?,
    val team2Id: Int?,
    val selected: Int?,
    val winnerIds: String?,
    val points: Int?,
    val bonus: Int?,
    val isLate: Boolean = false,
    val willBeLate: Boolean = false,
    val editing: Boolean = false
)
