/*
 * Reads and writes SpectatorContentListData as a JSON object whose only known key is links, and
 * passes the value to the Links adapter from Moshi. Other keys are skipped. A links value that is
 * null or absent fails with a JsonDataException.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.eidos.model.Links

class SpectatorContentListDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpectatorContentListData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links")

    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(Links::class.java, emptySet(),
        "links")

    override fun toString(): String = "GeneratedJsonAdapter(SpectatorContentListData)"

    override fun fromJson(reader: JsonReader): SpectatorContentListData {
        var links: Links? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is links; -1 covers any other name.
            when (reader.selectName(options)) {
                0 ->
                    links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
                        "links", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // links can still be null here only if the key never appeared, because an explicit null
        // has already thrown in the loop.
        return SpectatorContentListData(
            links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpectatorContentListData?) {
        // A null model is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
