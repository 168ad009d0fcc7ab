/*
 * Team entry for a side that is not yet known. It holds only a title and whether it is the home
 * side, and passes a null country to the base class.
 */
package com.bradara.feature.match.ui.data

class UnknownTeamData(
    title: String,
    private val isHomeTeam: Boolean
) : BaseMatchUnitTeamData(isHomeTeam, title, null) {

    /**
     * This class keeps its own copy of the title; getTitle returns it, and equality and hashing
     * use it.
     */
    private val title: String = title

    override fun getTitle(): String {
        return title
    }

    override fun isHomeTeam() = isHomeTeam

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownTeamData) return false

        if (isHomeTeam != other.isHomeTeam) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash takes the flag first and then the title, the reverse of the constructor order;
        // only consistency with equals matters.
        var result = isHomeTeam.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnknownTeamData(isHomeTeam=$isHomeTeam, title=$title)"
    }
}
