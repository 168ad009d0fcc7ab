/*
 * Describes one round of a competition, built from JSON by Moshi's generated adapters and passed
 * between Android components as a Parcelable. Its name maps are derived on each read from the
 * string-keyed translations via buildValidEnumMap, and the helpers classify the round by its mode.
 */
package com.bradara.android.core.api.match.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.buildValidEnumMap
import java.util.Date
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Round(
    val id: String,
    val active: Boolean,
    val mode: Mode,
    val modeDetail: ModeDetail?,
    val orderInCompetition: Int,
    val phase: Phase?,
    val translations: Translations,
    val status: Status,
    val fromDate: Date?,
    val toDate: Date?,
    val metaData: MetaData?,
    val competitionId: String
) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Translations(
        val name: Map<String, String>,
        val shortName: Map<String, String>
    ) : Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class MetaData(
        val name: String,
        val type: String
    ) : Parcelable

    /**
     * A getter in the class body has no backing field, so this map is recomputed on every access
     * and is left out of equals, copy and the parcel.
     */
    val nameMap: Map<Language, String> get() = translations.name.buildValidEnumMap(Language::class.java)

    val shortNameMap: Map<Language, String> get() = translations.shortName.buildValidEnumMap(Language::class.java)

    /**
     * The Mode.OTHER value satisfies none of these three checks.
     */
    fun isFinal(): Boolean = Mode.FINAL == mode

    fun isKnockOut(): Boolean = Mode.KNOCK_OUT == mode

    fun isGroupPhase(): Boolean = Mode.GROUP == mode

    enum class Status {
        CURRENT,
        FINISHED,
        UPCOMING
    }

    enum class Mode {
        KNOCK_OUT,
        GROUP,
        FINAL,
        OTHER
    }

    /**
     * Stored separately from mode and nullable, so a round may carry no detail.
     */
    enum class ModeDetail {
        GROUP,
        KNOCK_OUT_ONE_LEG,
        KNOCK_OUT_TWO_LEGS
    }

    enum class Phase {
        QUALIFYING,
        TOURNAMENT,
        ALL
    }
}
