/*
 * Holds one group dialog's input: slotId is required and every other field has a default.
 */
package com.bradara.gaminghub.bracket.core.screens.dialogs.group_info

data class GroupInfoData(
    val slotId: Int,
    val group: String? = null,
    val points: Int? = null,
    val isLate: Boolean = false,
    val willBeLate: Boolean = false,
    val viewing: Boolean = false,
    val showStandings: Boolean = false,
)
