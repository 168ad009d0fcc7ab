/*
 * Converts StatisticTranslations to and from JSON objects that have one key, "name", holding a
 * string-to-string map. The map is decoded through a parameterized Map adapter obtained from
 * Moshi. Unknown keys are skipped. The name field is required: an explicit null raises
 * unexpectedNull, and an absent key raises missingProperty. Writing emits the single key followed
 * by the map.
 */
package com.bradara.android.core.api.matchstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StatisticTranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatisticTranslations>() {
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("StatisticTranslations").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "name")

    /**
     * Here {"name":{"a":"b"},"x":1} yields a map holding one entry, with "x" ignored. An empty
     * object {} fails with missingProperty.
     */
    public override fun fromJson(reader: JsonReader): StatisticTranslations {
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return StatisticTranslations(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: StatisticTranslations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mapAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
