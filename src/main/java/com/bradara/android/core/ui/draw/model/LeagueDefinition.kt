package com.bradara.android.core.ui.draw.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a league/competition mapping for the draw view.
 *
 * This data class holds the mapping between a league identifier
 * and its display name.
 *
 * @property id Unique identifier of the league
 * @property name Human-readable name of the league
 */
@Parcelize
data class LeagueDefinition(
    val id: String,
    val name: String
) : Parcelable {

    /**
     * Prints only the id and name, the two constructor properties.
     */
    override fun toString(): String {
        return "LeagueDefinition(id=$id, name=$name)"
    }
}
