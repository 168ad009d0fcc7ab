package com.bradara.android.core.component.ui.compose.player

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One competition (and, where known, season and phase) whose stats the player detail screen shows.
 * A list of these travels in the screen's arguments, so it is parcelable.
 */
@Parcelize
data class PlayerDetailParams(
    val competitionId: String?,
    val seasonId: String?,
    val phase: String?,
) : Parcelable
