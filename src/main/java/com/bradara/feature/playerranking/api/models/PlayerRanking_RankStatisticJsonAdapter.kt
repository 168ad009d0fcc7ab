/*
 * Converts one statistic behind a rank between JSON and [PlayerRanking.RankStatistic]; it has a
 * required string value and an optional name map. The value is read as a string, but Moshi's
 * reader also accepts a JSON number there and returns its text, so 12.5 becomes "12.5". fromJson
 * collects both keys and builds the statistic after the object closes.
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
 * Reads and writes [PlayerRanking.RankStatistic] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRanking_RankStatisticJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.RankStatistic>() {
    /**
     * Branch 0 is value and branch 1 is nameMap, matching the order of this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "nameMap")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "value")

    private val adapterMapStringStringNullable: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "nameMap")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.RankStatistic)"

    override fun fromJson(reader: JsonReader): PlayerRanking.RankStatistic {
        var value: String? = null
        var nameMap: Map<String, String>? = null
        var nameMapSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws at once, and a missing value throws after endObject, so a
                // statistic without a value is never built.
                0 -> value = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
                1 -> {
                    nameMap = adapterMapStringStringNullable.fromJson(reader)
                    nameMapSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"value":"7"} gives nameMap = null, while {"nameMap":{}} on its own fails
        // for the missing value.
        return PlayerRanking.RankStatistic(
            value = value ?: throw Util.missingProperty("value", "value", reader),
            nameMap = if (nameMapSet) nameMap else null,
        )
    }

    /**
     * The value is always written. A null nameMap is passed on as a JSON null, subject to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.RankStatistic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        adapterString.toJson(writer, value_.value)
        writer.name("nameMap")
        adapterMapStringStringNullable.toJson(writer, value_.nameMap)
        writer.endObject()
    }
}
