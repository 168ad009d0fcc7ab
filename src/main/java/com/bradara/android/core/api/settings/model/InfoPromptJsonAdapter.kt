/*
 * Reads and writes InfoPrompt as a JSON object holding an enabled flag and a content object.
 * Parsing scans the object once and hands each value to an adapter fetched from the Moshi instance
 * at construction. It skips unknown keys and requires both keys before building the result.
 * Writing always emits enabled, then content.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InfoPromptJsonAdapter(moshi: Moshi) : JsonAdapter<InfoPrompt>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
        "content"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "enabled"
    )

    /**
     * The nested content is decoded by whatever adapter this Moshi instance resolves for
     * InfoPromptContent, so that adapter's own key rules apply inside the object.
     */
    private val infoPromptContentAdapter: JsonAdapter<InfoPromptContent> =
        moshi.adapter(InfoPromptContent::class.java, emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(InfoPrompt)"

    override fun fromJson(reader: JsonReader): InfoPrompt {
        var enabled: Boolean? = null
        var content: InfoPromptContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                1 -> content = infoPromptContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values must have appeared; for example, {"enabled": true} alone throws a
        // missing-property error for content.
        return InfoPrompt(
            enabled
                ?: throw Util.missingProperty("enabled", "enabled", reader),
            content
                ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InfoPrompt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("content")
        infoPromptContentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
