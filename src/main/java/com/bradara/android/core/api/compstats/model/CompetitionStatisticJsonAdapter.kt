/*
 * Converts CompetitionStatistic to and from JSON. fromJson walks the object's keys, hands the
 * value of "statistics" to a List<StatisticModel> adapter obtained from the Moshi instance, and
 * drops every other key. toJson writes that single key back. A JSON null and an absent key fail
 * with different errors: unexpectedNull for null and missingProperty for absence.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CompetitionStatistic. statistics is required; an empty list is accepted.
 */
class CompetitionStatisticJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionStatistic>() {

    /**
     * selectName returns 0 for "statistics" and -1 for any other key, and the when below branches
     * on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statistics")

    private val statisticsAdapter: JsonAdapter<List<StatisticModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatisticModel::class.java), emptySet(), "statistics")

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionStatistic)"

    override fun fromJson(reader: JsonReader): CompetitionStatistic {
        var statistics: List<StatisticModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "statistics": null throws here at once, while the loop is still
                // running, instead of at construction.
                0 -> statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics", "statistics", reader)
                -1 -> {
                    // Skipping both the name and its whole value, nested objects included, lets
                    // unknown keys pass without breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, statistics is still null at this point, and missingProperty
        // is thrown. When the key repeats, the last value read wins.
        return CompetitionStatistic(
            statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader)
        )
    }

    /**
     * A null value throws; nullable values have to be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CompetitionStatistic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value_.statistics)
        writer.endObject()
    }
}
