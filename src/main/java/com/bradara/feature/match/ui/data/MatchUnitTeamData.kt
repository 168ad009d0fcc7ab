/*
 * Team entry for a match unit. It hands the title, country and home flag to the base class and
 * also overrides the getters to return its own copies. It adds the international name, club logo
 * data, a flag for showing the country code, and a click callback.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

class MatchUnitTeamData(
    private val title: String,
    val internationalName: String,
    val clubData: ClubLogoData,
    private val country: String?,
    private val isHomeTeam: Boolean,
    val displayCountryCode: Boolean,
    val onTeamClicked: () -> Unit
) : BaseMatchUnitTeamData(
    isHomeTeam,
    title,
    country
) {
    /**
     * These getters return the constructor values held here, not anything the base class stores.
     */
    override fun getCountry(): String? = country

    override fun getTitle(): String = title

    override fun isHomeTeam(): Boolean = isHomeTeam

    /**
     * Only this class's own fields go into the hash; equals below uses the same seven, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + internationalName.hashCode()
        result = 31 * result + clubData.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + isHomeTeam.hashCode()
        result = 31 * result + displayCountryCode.hashCode()
        result = 31 * result + onTeamClicked.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchUnitTeamData) return false
        if (title != other.title) return false
        if (internationalName != other.internationalName) return false
        if (clubData != other.clubData) return false
        if (country != other.country) return false
        if (isHomeTeam != other.isHomeTeam) return false
        if (displayCountryCode != other.displayCountryCode) return false
        // The callback is part of equality. A lambda object uses identity equality, so two
        // instances built with separately created callbacks are unequal even when every other
        // field matches.
        if (onTeamClicked != other.onTeamClicked) return false
        return true
    }

    override fun toString(): String {
        return "MatchUnitTeamData(title=$title, internationalName=$internationalName, clubData=$clubData, country=$country, isHomeTeam=$isHomeTeam, displayCountryCode=$displayCountryCode, onTeamClicked=$onTeamClicked)"
    }
}
