package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Team as TeamApiModel
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class FormGuideTeaser : BaseTeaser(), Validatable, Parcelable {
    /**
     * Defaults to empty so a missing matchId fails isValid.
     */
    var matchId: String = ""
    lateinit var homeTeam: TeamApiModel
    lateinit var awayTeam: TeamApiModel

    /**
     * Not handled by the JSON adapter or the parcel, so it stays null until assigned.
     */
    @IgnoredOnParcel
    @Transient
    var formGuide: MatchFormGuideModel? = null

    override fun isValid() = Validator.nonEmpty(matchId)
}
