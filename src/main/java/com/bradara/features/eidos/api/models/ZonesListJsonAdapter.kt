/*
 * Converts ZonesList to and from a JSON object with the single required string key "name".
 * fromJson matches keys against the options table and skips unknown keys. It throws as soon as
 * name holds JSON null, and throws again after the object closes if name never appeared. toJson
 * writes name through the same String adapter and rejects a null ZonesList.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZonesListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZonesList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ZonesList)"

    override fun fromJson(reader: JsonReader): ZonesList {
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the name key repeats, each value is null-checked and the last one wins.
                0 ->
                    name =
                        nameAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader,
                        )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For input {"id":3}, name is still null here, so missingProperty is thrown for "name".
        return ZonesList(name = name ?: throw Util.missingProperty("name", "name", reader))
    }

    override fun toJson(
        writer: JsonWriter,
        list: ZonesList?,
    ) {
        if (list == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, list.name)
        writer.endObject()
    }
}
