/*
 * Converts StatisticModel to and from JSON objects keyed "name", "translations" and "value". One
 * string adapter serves both text fields, and a separate adapter handles the nested translations
 * object. "name" and "value" are required and non-null, while translations may be null or absent.
 * Unknown keys are skipped, and writing always emits all three keys in a fixed order.
 */
package com.bradara.android.core.api.matchstats.model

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

    private val options: JsonReader.Options = JsonReader.Options.of("name", "translations", "value")

    /**
     * Both type and value are decoded and encoded through this single adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val translationsAdapter: JsonAdapter<StatisticTranslations> =
        moshi.adapter(StatisticTranslations::class.java, emptySet(), "translations")

    public override fun fromJson(reader: JsonReader): StatisticModel {
        var type: String? = null
        var translations: StatisticTranslations? = null
        var value__: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The error names both the property type and the JSON key "name", so the message
                // shows the renaming.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "name", reader)
                // No null check: a JSON null or a missing key both leave translations as null.
                1 -> translations = translationsAdapter.fromJson(reader)
                2 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
                    reader)
            }
        }
        reader.endObject()
        // Here {"name":"x","value":"3"} yields a model with null translations, while leaving out
        // "value" raises missingProperty.
        return StatisticModel(
            type = type ?: throw Util.missingProperty("type", "name", reader),
            translations = translations,
            value = value__ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StatisticModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.type)
        // The translations key is written even when the value is null, with the null passed on to
        // translationsAdapter.
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
