/*
 * Holds one competition's id, code and display name for a selector.
 */
package com.bradara.ucl.ui.debug.goalcelebration

data class CompetitionSelectorData(
    val id: String,
    val code: String,
    val name: String
)
