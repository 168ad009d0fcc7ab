package com.bradara.feature.match.ui.data.legacy

import android.content.Context
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Confederation
import com.bradara.feature.common.datamodels.general.FilterProperty
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.TeamLogoHolder
import kotlinx.parcelize.Parcelize

/**
 * Moshi's codegen finds PlaceholderTeamDataModelJsonAdapter by name. Only the three constructor
 * properties are read, written and parcelled.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class PlaceholderTeamDataModel(
    val rawDisplayName: String?,
    override val seasonYear: String?,
    override val phase: String?
) : TeamDataModel, Parcelable {
    /**
     * All other members are fixed empty or neutral values, so a placeholder never matches a filter
     * and has no logo.
     */
    override val id: String = ""
    override val competitionId: String? = null
    override val filterId: String = ""
    override val filter: Int = 0
    /**
     * Empty string when no name was supplied.
     */
    override val displayName: String
        get() = rawDisplayName ?: ""
    override val internationalName: String = ""
    override val confederationType: Confederation? = null
    override val countryCode: String = ""
    override val gender: Gender = Gender.MALE
    override val logoUrl: String = ""
    override val bigLogoUrl: String = ""
    override val mediumLogoUrl: String = ""
    override val logoHolder: TeamLogoHolder? = null
    override val isNationalTeam: Boolean = false
    override val isPlaceHolder: Boolean = true

    override fun containsProperty(filterProperty: FilterProperty): Boolean = false

    override fun getFilterDisplayName(context: Context?): String = ""
}
