/*
 * Holds one competition round as decoded from JSON and passed between Android components as a
 * Parcelable. Its names are nested in Translations, and enums cover mode, mode detail, phase and
 * status. nameMap and shortNameMap rebuild Language-keyed maps from the string-keyed translations
 * on every read.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A round of a competition season (a matchday, a knockout round, the final) as the competition
 * API sends it.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Round(
    val id: String,
    val active: Boolean,
    val mode: Mode,
    val modeDetail: ModeDetail? = null,
    val orderInCompetition: Int,
    val phase: Phase? = null,
    val translations: Translations,
    val status: Status,
    val fromDate: Date? = null,
    val toDate: Date? = null,
    val seasonYear: String? = null,
    val competitionId: String,
    val teamCount: Int = 0,
) : Parcelable {

    /**
     * The round's names, each keyed by language code.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Translations(
        val name: Map<String, String>,
        val shortName: Map<String, String>,
    ) : Parcelable

    /**
     * A getter with no backing field: recomputed on each access and never written to the parcel.
     */
    @IgnoredOnParcel
    val nameMap: Map<Language, String>
        get() = Validator.buildValidEnumMap(translations.name, Language::class.java)

    @IgnoredOnParcel
    val shortNameMap: Map<Language, String>
        get() = Validator.buildValidEnumMap(translations.shortName, Language::class.java)

    /**
     * Moshi decodes these enums by constant name, and a name that is not listed fails the read.
     * Renaming a constant therefore changes which JSON is accepted.
     */
    enum class Status {
        CURRENT,
        FINISHED,
        UPCOMING,
    }

    enum class Mode {
        KNOCK_OUT,
        GROUP,
        FINAL,
        OTHER,
    }

    enum class ModeDetail {
        GROUP,
        LEAGUE,
        KNOCK_OUT_ONE_LEG,
        KNOCK_OUT_TWO_LEGS,
    }

    enum class Phase {
        PRE_QUALIFYING,
        QUALIFYING,
        TOURNAMENT,
        ALL,
    }
}
