package com.bradara.feature.fanpass.api.models

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A fan pass benefit as the fan pass API gives it: texts by language code, icon, status, type and
 * the windows in which it can be used. Read and written by [BenefitJsonAdapter].
 */
@JsonClass(generateAdapter = true)
data class Benefit(
    val articleTag: String,
    val backOfThePass: Map<String, String>?,
    val description: Map<String, String>?,
    val icon: String,
    val id: String,
    val promotionalDescription: Map<String, String>?,
    val requestedDescription: Map<String, String>?,
    val deniedDescription: Map<String, String>?,
    val status: Status,
    val title: Map<String, String>,
    val type: Type,
    val validity: List<Validity>?,
    val campaignUrl: String?
) {
    /** Whether the benefit was granted, is still requested, or was denied. */
    enum class Status {
        ACTIVE,
        PENDING,
        DENIED
    }

    /** What the benefit gives: travel to the matches, entries, or a discount. */
    enum class Type {
        TRAVEL,
        ENTRY,
        DISCOUNT
    }

    /**
     * A window in which the benefit can be used: from and to, the places, the match it belongs to
     * and how many times it can be used (cardinality).
     */
    @JsonClass(generateAdapter = true)
    data class Validity(
        val cardinality: Int?,
        val from: Date?,
        val places: List<Location>?,
        val to: Date?,
        val matchId: String?
    )

    /** A place where the benefit can be used, its name by language code. */
    @JsonClass(generateAdapter = true)
    data class Location(
        val name: Map<String, String>?
    )
}
