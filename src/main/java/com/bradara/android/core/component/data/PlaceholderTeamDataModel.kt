/*
 * Implements TeamDataModel for a team known only by an optional display name, with isPlaceHolder
 * returning true. Every other property and method returns an empty string, null, false or 0, and
 * containsProperty matches no filter property.
 */
package com.bradara.android.core.component.data

import android.content.Context

import com.bradara.android.core.component.ui.imageloader.TeamLogoHolder
import com.bradara.android.core.helper.FilterProperty

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * displayTeamName is the only state, so it is the single value carried when the object is written
 * to and read from a Parcel.
 */
@Parcel
class PlaceholderTeamDataModel @ParcelConstructor constructor(private val displayTeamName: String?) : TeamDataModel {
    override val id: String
        get() = ""
    override val displayName: String
        get() {
            // Returns displayTeamName when it is set and an empty string when it is null, so
            // displayName is never null.
            return displayTeamName?.let {
                displayTeamName
            } ?: kotlin.run {
                ""
            }
        }
    override val internationalName: String
        get() = ""
    override val mediumLogoUrl: String?
        get() = ""
    override val logoUrl: String?
        get() = ""
    override val bigLogoUrl: String?
        get() = ""
    override val countryCode: String?
        get() = ""
    override fun getLogoHolder(): TeamLogoHolder? = null
    override val isNationalTeam: Boolean
        get() = false
    override val isPlaceHolder: Boolean
        get() = true
    override fun getFilter(): Int = 0
    override fun getFilterId(): String = ""
    override val competitionId: String?
        get() = null

    override fun containsProperty(filterProperty: FilterProperty): Boolean = false
    override fun getFilterDisplayName(context: Context?): String = ""
}
