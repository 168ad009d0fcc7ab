/*
 * Converts DrawExceptions to and from a JSON object with the keys drawId and themePhase, using one
 * shared String adapter for both. fromJson reads each key into a local, skips unknown keys, and
 * fails on an explicit null or a missing key; toJson writes both keys in a fixed order and rejects
 * a null value.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawExceptionsJsonAdapter(moshi: Moshi) : JsonAdapter<DrawExceptions>() {
    /**
     * The option indices 0 and 1 match the branches in fromJson, so reordering these names would
     * swap the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("drawId", "themePhase")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "drawId")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter")
        append('(')
        append("DrawExceptions")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DrawExceptions {
        var drawId: String? = null
        var themePhase: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears more than once, the later value overwrites the earlier one.
                0 -> drawId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drawId", "drawId", reader)
                1 -> themePhase = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("themePhase", "themePhase", reader)
            }
        }
        reader.endObject()

        // missingProperty is reached only when a key never appeared, because an explicit null has
        // already thrown above.
        return DrawExceptions(
			drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
			themePhase = themePhase ?: throw Util.missingProperty("themePhase", "themePhase", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DrawExceptions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("drawId")
        stringAdapter.toJson(writer, value.drawId)
        writer.name("themePhase")
        stringAdapter.toJson(writer, value.themePhase)
        writer.endObject()
    }
}
