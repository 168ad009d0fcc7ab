/*
 * Reads and writes PollContentItemAttributes as a JSON object with the single key "data-poll-id",
 * through a nullable String adapter from Moshi. Unlike the other adapters here, it accepts a null
 * or missing id and yields a null pollId instead of throwing.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PollContentItemAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PollContentItemAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data-poll-id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pollId")

    override fun toString(): String = "GeneratedJsonAdapter(PollContentItemAttributes)"

    override fun fromJson(reader: JsonReader): PollContentItemAttributes {
        var pollId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null stores null, and an absent key leaves the initial null, so
                // callers cannot tell the two apart.
                0 -> pollId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PollContentItemAttributes(
            pollId = pollId
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollContentItemAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data-poll-id")
        // The name is written before the value, so the key appears even when pollId is null.
        nullableStringAdapter.toJson(writer, value_.pollId)
        writer.endObject()
    }
}
