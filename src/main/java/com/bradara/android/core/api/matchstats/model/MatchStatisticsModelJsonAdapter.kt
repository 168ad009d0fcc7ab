/*
 * Converts MatchStatisticsModel to and from JSON objects with the keys "statistics" and "teamId".
 * Reading walks the object once, matching each key against a fixed options table and delegating
 * values to a list adapter or a string adapter obtained from Moshi. Both fields are required, so
 * explicit nulls and absent keys both raise errors. Writing emits the two keys in a fixed order.
 */
package com.bradara.android.core.api.matchstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MatchStatisticsModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MatchStatisticsModel>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MatchStatisticsModel").append(')')
    }

    /**
     * The order of these names sets the indexes 0 and 1 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statistics", "teamId")

    private val statisticsAdapter: JsonAdapter<List<StatisticModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatisticModel::class.java), emptySet(), "statistics")

    private val teamIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "teamId")

    /**
     * If a key appears twice, the later value overwrites the earlier one.
     */
    public override fun fromJson(reader: JsonReader): MatchStatisticsModel {
        var statistics: List<StatisticModel>? = null
        var teamId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null raises unexpectedNull here, which is separate from the
                // missing-key check made after the object ends.
                0 -> statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics",
                    "statistics", reader)
                1 -> teamId = teamIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId",
                    reader)
            }
        }
        reader.endObject()
        // Any key still unset after the whole object is read raises missingProperty; for example,
        // {"teamId":"7"} alone fails on "statistics".
        return MatchStatisticsModel(
            statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader)
        )
    }

    /**
     * The null check is needed because the type is declared nullable while the written form has no
     * null case.
     */
    public override fun toJson(writer: JsonWriter, value_: MatchStatisticsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value_.statistics)
        writer.name("teamId")
        teamIdAdapter.toJson(writer, value_.teamId)
        writer.endObject()
    }
}
