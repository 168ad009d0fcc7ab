/*
 * Converts SpectatorContentListNode to and from a JSON object whose only recognized key is
 * "attributes", handing that value to the SpectatorDataAttributes adapter obtained from Moshi.
 * Reading ignores other keys and fails if "attributes" is absent or null; writing emits exactly
 * that one key.
 */
package com.bradara.android.core.api.eidos.model.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpectatorContentListNodeJsonAdapter(moshi: Moshi) : JsonAdapter<SpectatorContentListNode>() {

    private val options: JsonReader.Options = JsonReader.Options.of("attributes")

    private val spectatorDataAttributesAdapter: JsonAdapter<SpectatorDataAttributes> = moshi.adapter(
        SpectatorDataAttributes::class.java, emptySet(), "attributes"
    )

    override fun fromJson(reader: JsonReader): SpectatorContentListNode {
        var attributes: SpectatorDataAttributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "attributes" and -1 for any other name; on -1 both the name
            // and its value must be skipped so the reader lands on the next key.
            when (reader.selectName(options)) {
                0 -> attributes = spectatorDataAttributesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "attributes" appears twice, the last value wins; if it never appears, this throws
        // after the whole object has been consumed.
        return SpectatorContentListNode(
            attributes = attributes
                ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpectatorContentListNode?) {
        // Null is rejected rather than written as JSON null, so callers needing null output must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        spectatorDataAttributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SpectatorContentListNode").append(')')
    }
}
