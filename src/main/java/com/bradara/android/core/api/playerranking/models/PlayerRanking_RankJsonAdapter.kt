/*
 * Maps PlayerRanking.Rank to and from a JSON object of three integers and a badge list. The
 * required and optional properties also differ in adapter type: the two required ones use
 * primitive int adapters that fail on bad input. rankChange uses the boxed Integer type, so a JSON
 * null can be read and replaced by a default after the object closes.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerRanking.Rank. overallRank and totalPoints are required; rankChange reads as 0 and badges as empty when absent.
 */
class PlayerRanking_RankJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Rank>() {

    private val options: JsonReader.Options = JsonReader.Options.of("overallRank", "totalPoints", "rankChange", "badges")

    private val overallRankAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "overallRank")

    private val totalPointsAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalPoints")

    /**
     * javaObjectType selects Integer, whose Moshi adapter returns null for a JSON null, while the
     * primitive Int::class.java adapters above fail on it.
     */
    private val rankChangeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "rankChange")

    private val badgesAdapter: JsonAdapter<List<Badges>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Badges::class.java), emptySet(), "badges")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Rank)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Rank {
        var overallRank: Int? = null
        var totalPoints: Int? = null
        var rankChange: Int? = null
        var badges: List<Badges>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The int adapter needs a value that is exactly an int. 3 and "3" pass, but 3.5 or
                // 3000000000 fail the read.
                0 -> overallRank = overallRankAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overallRank", "overallRank", reader)
                1 -> totalPoints = totalPointsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPoints", "totalPoints", reader)
                2 -> rankChange = rankChangeAdapter.fromJson(reader)
                3 -> badges = badgesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"overallRank": 4, "totalPoints": 120, "rankChange": null} gives rank 4,
        // 120 points, rankChange 0 and no badges. Without "totalPoints" the same object fails.
        return PlayerRanking.Rank(
            overallRank = overallRank ?: throw Util.missingProperty("overallRank", "overallRank", reader),
            totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints", reader),
            rankChange = rankChange ?: 0,
            badges = badges ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Rank?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overallRank")
        overallRankAdapter.toJson(writer, value_.overallRank)
        writer.name("totalPoints")
        totalPointsAdapter.toJson(writer, value_.totalPoints)
        // rankChange and badges are written even when they hold their defaults, so 0 and [] appear
        // in the output instead of the keys being left out.
        writer.name("rankChange")
        rankChangeAdapter.toJson(writer, value_.rankChange)
        writer.name("badges")
        badgesAdapter.toJson(writer, value_.badges)
        writer.endObject()
    }
}
