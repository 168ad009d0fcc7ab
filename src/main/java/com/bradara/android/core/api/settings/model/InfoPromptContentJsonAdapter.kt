/*
 * Converts InfoPromptContent to and from a JSON object with three keys: title, description and
 * cta, each holding a string-to-string map. Reading walks the object's names once and routes each
 * known key through one shared map adapter. It skips other names and builds the result only after
 * the closing brace. Writing emits the three keys in that fixed order.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InfoPromptContentJsonAdapter(moshi: Moshi) : JsonAdapter<InfoPromptContent>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * title, 1 for description, 2 for cta and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "cta"
    )

    /**
     * This one adapter serves all three keys; the "title" argument only labels this lookup and
     * does not tie the adapter to the title field.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(), "title"
        )

    override fun toString(): String = "GeneratedJsonAdapter(InfoPromptContent)"

    override fun fromJson(reader: JsonReader): InfoPromptContent {
        var title: Map<String, String>? = null
        var description: Map<String, String>? = null
        var cta: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given an explicit JSON null throws here, while an absent key is caught
                // later by missingProperty; if a key repeats, the last value wins.
                0 -> title = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> cta = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cta", "cta", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in title, description, cta order, so an object missing several keys
        // reports title first.
        return InfoPromptContent(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            cta = cta ?: throw Util.missingProperty("cta", "cta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InfoPromptContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        mapOfStringStringAdapter.toJson(writer, value_.title)

        writer.name("description")
        mapOfStringStringAdapter.toJson(writer, value_.description)

        writer.name("cta")
        mapOfStringStringAdapter.toJson(writer, value_.cta)

        writer.endObject()
    }
}
