/*
 * Reads and writes StatisticModel with Moshi, mapping the JSON key "name" to the type property.
 * fromJson walks the object once, matches each key against options, keeps the value in a local,
 * then checks the required fields and builds the model; toJson writes all four keys in a fixed
 * order. The delegate adapters are created once, from the Moshi instance passed to the
 * constructor.
 */
package com.bradara.feature.stats.common.models

import com.bradara.android.core.api.matchstats.model.StatisticTranslations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StatisticModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatisticModel>() {
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StatisticModel").append(')')
    }

    /**
     * Indexes 0 to 3 are the branch values in fromJson. Keep the order in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "translations", "value", "averagePerMatch")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val translationsAdapter: JsonAdapter<StatisticTranslations?> =
        moshi.adapter(StatisticTranslations::class.java, emptySet(), "translations")

    /**
     * Reads a JSON number or a numeric string.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(java.lang.Float.TYPE, emptySet(), "value")

    private val averagePerMatchAdapter: JsonAdapter<AveragePerMatch?> =
        moshi.adapter(AveragePerMatch::class.java, emptySet(), "averagePerMatch")

    /**
     * Keys may come in any order; a repeated key overwrites the earlier value, and unknown keys
     * are skipped with their values.
     */
    public override fun fromJson(reader: JsonReader): StatisticModel {
        var type: String? = null
        var translations: StatisticTranslations? = null
        var value__: Float? = null
        var averagePerMatch: AveragePerMatch? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // name and value are required: an explicit JSON null throws unexpectedNull here,
                // and a missing key throws missingProperty once the object is closed. translations
                // and averagePerMatch stay null when absent.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "name", reader)
                1 -> translations = translationsAdapter.fromJson(reader)
                2 -> value__ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                3 -> averagePerMatch = averagePerMatchAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"name":"goals","value":3,"extra":1} gives type goals, value 3.0 and null
        // translations and average; "extra" is skipped.
        return StatisticModel(
            type = type ?: throw Util.missingProperty("type", "name", reader),
            translations = translations,
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            averagePerMatch = averagePerMatch,
        )
    }

    /**
     * Null translations or averagePerMatch go to their adapters as null, so whether those keys
     * appear in the output depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: StatisticModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.type)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.name("averagePerMatch")
        averagePerMatchAdapter.toJson(writer, value_.averagePerMatch)
        writer.endObject()
    }
}
