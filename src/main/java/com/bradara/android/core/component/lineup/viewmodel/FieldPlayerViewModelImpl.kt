/*
 * Wraps a lineup player with its grid coordinates for the pitch, forwarding every other property
 * to the wrapped player on each read.
 */
package com.bradara.android.core.component.lineup.viewmodel

import com.bradara.android.core.component.ui.lineup.FieldPlayerViewModel
import com.bradara.android.core.component.ui.lineup.LineUpPlayerViewModel
import kotlinx.parcelize.Parcelize

/**
 * Either coordinate may be null, as when fromLineupData finds no field coordinate for the player.
 */
@Parcelize
class FieldPlayerViewModelImpl(
    val player: LineUpPlayerViewModel,
    override val fieldPositionX: Int?, // field position as x in a grid
    override val formationPosition: Int? // field position as y in a grid
) : FieldPlayerViewModel {
    override val isCaptain: Boolean
        get() = player.isCaptain
    override val displayName: String?
        get() = player.displayName
    override val imageUrl: String?
        get() = player.imageUrl
    override val teamName: String
        get() = player.teamName
    override val id: String?
        get() = player.id
    override val displayLabel: CharSequence
        get() = player.displayLabel
    override val shirtNumber: Int
        get() = player.shirtNumber
}
