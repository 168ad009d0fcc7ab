/*
 * Converts a player's rank between JSON and [PlayerRanking.Rank]. A rank has a required integer
 * rank number, optional score and change numbers, a badge list and an optional reason object.
 * Score and change share one nullable Double adapter, badges go through a list adapter for Badges,
 * and reason goes to the Moshi adapter for Reason. Missing values are resolved only after the
 * closing brace.
 */
package com.bradara.feature.playerranking.api.models

import com.bradara.android.core.api.playerranking.models.Badges
import com.bradara.feature.common.datamodels.general.PositionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [PlayerRanking.Rank] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRanking_RankJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Rank>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rankNumber", "score", "change", "badges", "reason")

    /**
     * This adapter is looked up under the primitive int class, which matches the non-null
     * rankNumber; the ?: check below covers the adapter's nullable return type.
     */
    private val adapterInt: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "rankNumber")

    /**
     * The boxed Double class allows null, and this one adapter reads both score and change.
     */
    private val adapterDoubleNullable: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "score")

    private val adapterListBadges: JsonAdapter<List<Badges>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Badges::class.java), emptySet(), "badges")

    private val adapterReasonNullable: JsonAdapter<PlayerRanking.Reason?> =
        moshi.adapter(PlayerRanking.Reason::class.java, emptySet(), "reason")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Rank)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Rank {
        var rankNumber: Int? = null
        var score: Double? = null
        var scoreSet = false
        var change: Double? = null
        var changeSet = false
        var badges: List<Badges>? = null
        var badgesSet = false
        var reason: PlayerRanking.Reason? = null
        var reasonSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // rankNumber is the only required scalar: a null throws here, and a missing key
                // throws after endObject.
                0 -> rankNumber = adapterInt.fromJson(reader) ?: throw Util.unexpectedNull("rankNumber", "rankNumber", reader)
                1 -> {
                    // score and change may be null or absent, and either way the field ends up
                    // null. For example, {"rankNumber":3} gives score = null and change = null.
                    score = adapterDoubleNullable.fromJson(reader)
                    scoreSet = true
                }
                2 -> {
                    change = adapterDoubleNullable.fromJson(reader)
                    changeSet = true
                }
                3 -> {
                    // badges: null is rejected, but a missing badges key becomes an empty list
                    // below.
                    badges = adapterListBadges.fromJson(reader) ?: throw Util.unexpectedNull("badges", "badges", reader)
                    badgesSet = true
                }
                4 -> {
                    reason = adapterReasonNullable.fromJson(reader)
                    reasonSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"rankNumber":1,"score":8.5,"badges":[]} yields rankNumber 1, score 8.5,
        // change null, empty badges and reason null.
        return PlayerRanking.Rank(
            rankNumber = rankNumber ?: throw Util.missingProperty("rankNumber", "rankNumber", reader),
            score = if (scoreSet) score else null,
            change = if (changeSet) change else null,
            badges = badges ?: emptyList(),
            reason = if (reasonSet) reason else null,
        )
    }

    /**
     * The Int and Double values are written as JSON numbers in the order of the options list. A
     * null score, change or reason reaches the writer as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Rank?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rankNumber")
        adapterInt.toJson(writer, value_.rankNumber)
        writer.name("score")
        adapterDoubleNullable.toJson(writer, value_.score)
        writer.name("change")
        adapterDoubleNullable.toJson(writer, value_.change)
        writer.name("badges")
        adapterListBadges.toJson(writer, value_.badges)
        writer.name("reason")
        adapterReasonNullable.toJson(writer, value_.reason)
        writer.endObject()
    }
}
