/*
 * Converts StatisticModel to and from JSON. The JSON key "name" fills the Kotlin property
 * statType. fromJson collects up to four values in local variables as it meets their keys, in any
 * order, and builds the model only after endObject. The two required values, statType and value,
 * throw on an explicit null as they are read and throw on absence at construction. The two
 * optional ones accept null or absence alike. toJson writes all four keys in a fixed order.
 */
package com.bradara.android.core.api.compstats.model

import com.bradara.android.core.api.matchstats.model.StatisticTranslations
import com.bradara.feature.stats.common.models.AveragePerMatch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes StatisticModel. name and value are required (a quoted number is read as a number); translations and averagePerMatch may be absent.
 */
class StatisticModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticModel>() {

    /**
     * The order of these names fixes the indices 0 to 3 in the when of fromJson, so reordering
     * them changes which adapter reads which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value", "translations", "averagePerMatch")

    private val statTypeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statType")

    /**
     * The result is non-null, so a JSON null for "value" is turned into an error at the value
     * branch, not stored.
     */
    private val valueAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "value")

    /**
     * This adapter and averagePerMatchAdapter are typed as nullable, so a JSON null simply leaves
     * the field null.
     */
    private val translationsAdapter: JsonAdapter<StatisticTranslations?> =
        moshi.adapter(StatisticTranslations::class.java, emptySet(), "translations")

    private val averagePerMatchAdapter: JsonAdapter<AveragePerMatch?> =
        moshi.adapter(AveragePerMatch::class.java, emptySet(), "averagePerMatch")

    override fun toString(): String = "GeneratedJsonAdapter(StatisticModel)"

    override fun fromJson(reader: JsonReader): StatisticModel {
        var statType: String? = null
        var value: Float? = null
        var translations: StatisticTranslations? = null
        var averagePerMatch: AveragePerMatch? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error names both the Kotlin property statType and the JSON key "name", which
                // helps when matching it against the payload.
                0 -> statType = statTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statType", "name", reader)
                1 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
                // translations and averagePerMatch are stored with no check. An explicit null and
                // a missing key both end as null.
                2 -> translations = translationsAdapter.fromJson(reader)
                3 -> averagePerMatch = averagePerMatchAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so new server fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required checks run in order, statType before value. With both keys absent, the
        // error reports statType.
        return StatisticModel(
            statType = statType ?: throw Util.missingProperty("statType", "name", reader),
            value = value ?: throw Util.missingProperty("value", "value", reader),
            translations = translations,
            averagePerMatch = averagePerMatch
        )
    }

    /**
     * A null value throws; nullable values have to be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StatisticModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        statTypeAdapter.toJson(writer, value_.statType)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        // Null translations and averagePerMatch are still passed to the writer. Whether their keys
        // show up then depends on the writer's serializeNulls setting.
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("averagePerMatch")
        averagePerMatchAdapter.toJson(writer, value_.averagePerMatch)
        writer.endObject()
    }
}
