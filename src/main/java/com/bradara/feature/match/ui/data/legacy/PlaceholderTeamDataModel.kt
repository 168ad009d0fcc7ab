/*
 * Implements TeamDataModel for an entry that reports isPlaceHolder() as true and carries only a
 * display name, season year and phase. Every other accessor returns a fixed value: an empty
 * string, zero, false, null or Gender.MALE. The @JsonClass annotation pairs the class with
 * PlaceholderTeamDataModelJsonAdapter, which builds it from the JSON object.
 */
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
 * In JSON, rawDisplayName is stored under the key "placeholderDisplayTeamName" rather than under
 * its property name.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class PlaceholderTeamDataModel(
    val rawDisplayName: String?,
    private val placeholderSeasonYear: String?,
    private val placeholderPhase: String?
) : TeamDataModel, Parcelable {
    /**
     * Season year and phase are private constructor values, so these overrides are the only way to
     * read them, including from the JSON adapter.
     */
    override fun getSeasonYear(): String? = placeholderSeasonYear
    override fun getPhase(): String? = placeholderPhase

    override fun getId(): String = ""
    override fun getCompetitionId(): String? = null
    override fun getFilterId(): String = ""
    override fun getFilter(): Int = 0
    /**
     * A null raw name becomes "", so callers always get a non-null display name.
     */
    override fun getDisplayName(): String = rawDisplayName ?: ""
    override fun getInternationalName(): String = ""
    override fun getConfederationType(): Confederation? = null
    override fun getCountryCode(): String = ""
    override fun getGender(): Gender = Gender.MALE
    override fun getLogoUrl(): String = ""
    override fun getBigLogoUrl(): String = ""
    override fun getMediumLogoUrl(): String = ""
    override fun getLogoHolder(): TeamLogoHolder? = null
    override fun isNationalTeam(): Boolean = false
    override fun isPlaceHolder(): Boolean = true

    /**
     * Any filter check on this entry is false, whatever the property.
     */
    override fun containsProperty(filterProperty: FilterProperty): Boolean = false

    override fun getFilterDisplayName(context: Context?): String = ""
}
