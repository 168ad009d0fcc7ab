/*
 * Converts Round.MetaData to and from a JSON object with two required string fields, name and
 * type, both read through one shared string adapter. Fields may arrive in any order, and unknown
 * ones are skipped. Writing emits name, then type.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Round_MetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<Round.MetaData>() {
    /**
     * Index 0 is name and index 1 is type, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(Round.MetaData)"
    /**
     * Both fields are required. An explicit null throws unexpectedNull at once; an absent field
     * throws missingProperty after the object closes.
     */
    override fun fromJson(reader: JsonReader): Round.MetaData {
        reader.beginObject()
        var name: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw unexpectedNull("name", "name", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names are skipped with their whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"x"} reaches this point with type still null and fails on type.
        return Round.MetaData(
                name = name ?: throw missingProperty("name", "name", reader),
                type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    /**
     * A null MetaData is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Round.MetaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
