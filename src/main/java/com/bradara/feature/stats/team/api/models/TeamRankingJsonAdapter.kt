/*
 * Converts a ranking object, with its statistic name under "name" and its team list under
 * "rankings", into a TeamRanking and back. Each list element goes through the adapter Moshi
 * supplies for TeamStatistic, so elements follow that type's own rules. Both fields are required:
 * reading fails on a null or absent value, while an empty array is accepted as an empty list.
 */
package com.bradara.feature.stats.team.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [TeamRanking] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class TeamRankingJsonAdapter(moshi: Moshi) : JsonAdapter<TeamRanking>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "rankings")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statsKey")

    /**
     * Types.newParameterizedType keeps the element type, which a raw List class would lose.
     */
    private val adapterListTeamStatistic: JsonAdapter<List<TeamStatistic>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TeamStatistic::class.java), emptySet(), "statistics")

    override fun toString(): String = "GeneratedJsonAdapter(TeamRanking)"

    override fun fromJson(reader: JsonReader): TeamRanking {
        var statsKey: String? = null
        var statistics: List<TeamStatistic>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statsKey = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("statsKey", "name", reader)
                // Example: {"name":"goals","rankings":null} throws here. {"name":"goals"} gets
                // through the loop and then throws at the missing-property check below.
                1 -> statistics = adapterListTeamStatistic.fromJson(reader) ?: throw Util.unexpectedNull("statistics", "rankings", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeamRanking(
            statsKey = statsKey ?: throw Util.missingProperty("statsKey", "name", reader),
            statistics = statistics ?: throw Util.missingProperty("statistics", "rankings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamRanking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        adapterString.toJson(writer, value_.statsKey)
        writer.name("rankings")
        adapterListTeamStatistic.toJson(writer, value_.statistics)
        writer.endObject()
    }
}
