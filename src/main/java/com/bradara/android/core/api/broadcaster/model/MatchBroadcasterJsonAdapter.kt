/*
 * Converts MatchBroadcaster to and from a JSON object whose name and url keys are both required
 * strings; extra keys are ignored on read.
 */
package com.bradara.android.core.api.broadcaster.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchBroadcasterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchBroadcaster>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "url")

    /**
     * A single String adapter decodes and encodes both name and url, although it was requested
     * with the field name "name".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): MatchBroadcaster {
        var name: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name or url throws at once, while an absent key throws only
                // after the whole object has been read.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return MatchBroadcaster(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    /**
     * Writes name and then url, always both, because neither field can be null.
     */
    override fun toJson(writer: JsonWriter, value: MatchBroadcaster?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("MatchBroadcaster").append(')') }
}
