/*
 * Reads and writes an asset reference, an object with a single required string "id"; other keys
 * are skipped on read, and only "id" is written.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Poll_Nominee_Asset_ReferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Poll.Nominee.Asset.Reference>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.Reference").append(')')
    }

    override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.Reference {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once, and an absent id fails after the object closes,
                // so a reference always carries a non-null id.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole nested value, so unknown objects or arrays of
                    // any depth are passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"42","name":"x"} gives Reference(id = "42"), with the unknown name
        // skipped.
        return Poll.Nominee.Asset.Reference(
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.Reference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
