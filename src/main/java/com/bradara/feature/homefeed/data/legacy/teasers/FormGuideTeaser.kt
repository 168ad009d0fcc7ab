/*
 * Holds a form guide teaser's match id and both teams, which can be read from JSON and passed
 * through a Parcel. formGuide is left out of both, so it is null after either is read back, and
 * validity rests on matchId alone.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.api.competition.models.Team as TeamApiModel
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class FormGuideTeaser : BaseTeaser(), Validatable, Parcelable {
    var matchId: String = ""
    lateinit var homeTeam: TeamApiModel
    lateinit var awayTeam: TeamApiModel

    @IgnoredOnParcel
    @Transient
    var formGuide: MatchFormGuideModel? = null

    override fun isValid() = Validator.nonEmpty(matchId)

    /**
     * The properties are declared in the body, which the generated parcel code leaves out, so they
     * are written and read here.
     */
    private companion object : Parceler<FormGuideTeaser> {
        // write and create must keep the same order of id, competitionId, matchId, homeTeam and
        // awayTeam; changing one without the other misreads every field after the change.
        override fun FormGuideTeaser.write(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(competitionId)
            parcel.writeString(matchId)
            parcel.writeParcelable(homeTeam, flags)
            parcel.writeParcelable(awayTeam, flags)
        }

        override fun create(parcel: Parcel) = FormGuideTeaser().apply {
            id = parcel.readString()
            competitionId = parcel.readString()
            // A null matchId in the parcel comes back as an empty string rather than null.
            matchId = parcel.readString().orEmpty()
            // The not-null assertion throws NullPointerException if a null team was read from the
            // parcel.
            homeTeam = parcel.readParcelable(TeamApiModel::class.java.classLoader)!!
            awayTeam = parcel.readParcelable(TeamApiModel::class.java.classLoader)!!
        }
    }
}
