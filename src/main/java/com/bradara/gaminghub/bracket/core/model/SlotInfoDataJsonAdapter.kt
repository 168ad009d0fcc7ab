/*
 * Converts SlotInfoData to and from JSON by hand with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options list and hands the value to a per-type adapter
 * obtained from Moshi at construction. The object is built only after the closing brace. toJson
 * writes the three keys in a fixed order and rejects a null object.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotInfoDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlotInfoData>() {
    /**
     * The index order here drives the branches in fromJson: 0 is id, 1 is name, 2 is value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "value")

    /**
     * The last argument is the property name used in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String:: class.java,
        emptySet(),
        "name"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String:: class.java,
        emptySet(),
        "value"
    )

    /**
     * Capacity 34 is the exact length of the output: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter(").append("SlotInfoData").append(')')
    }

    override fun fromJson(reader: JsonReader): SlotInfoData {
        // Each local stays null until its key is read, so required keys missing from the JSON can
        // be detected after the loop.
        var id: Int? = null
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options; its name and value are both skipped, so unknown
            // keys are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null id fails here, separately from an absent id, which is
                    // reported after the loop.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )

                }

                2 -> {
                    // Only value accepts JSON null; a repeated key overwrites the earlier reading.
                    value = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // For example, {"id":5,"name":"venue"} yields value null, while leaving out name throws
        // missingProperty.
        return SlotInfoData(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SlotInfoData?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
