/*
 * Parcelable model of one match day for Moshi and Parcelize. Its dates, status, type and
 * translations may all be null, while id, roundId and sequenceNumber are required.
 */
package com.bradara.android.core.api.match.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.bradara.android.core.api.helpmodels.Language
import com.bradara.android.core.api.validation.Validator
import java.util.Date
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MatchDay(
    val id: String,
    val dateFrom: Date?,
    val dateTo: Date?,
    val roundId: String,
    val sequenceNumber: String,
    val status: Status?,
    val type: Type?,
    val translations: Translations?
) : Parcelable {
    enum class Type {
        FINAL,
        FIRST_LEG,
        MATCHDAY,
        SECOND_LEG,
        UNKNOWN
    }

    enum class Status {
        ACTIVE,
        INACTIVE
    }

    /**
     * Passes null to the validator when translations is absent. Only longName is read here, never
     * name.
     */
    fun getLongNameMap(): Map<Language, String> = Validator.buildValidEnumMap(
        translations?.longName, Language::class.java
    )

    /**
     * Both maps are keyed by plain strings. getLongNameMap turns longName's keys into Language
     * values through Validator.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Translations(
        val longName: Map<String, String>,
        val name: Map<String, String>
    ) : Parcelable
}
