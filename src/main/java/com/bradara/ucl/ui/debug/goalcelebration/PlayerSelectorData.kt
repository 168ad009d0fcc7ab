/*
 * Identifies a selectable player by id and name, with an optional image URL.
 */
package com.bradara.ucl.ui.debug.goalcelebration

data class PlayerSelectorData(
    val id:String,
    val name:String,
    val imageUrl:String?
)
