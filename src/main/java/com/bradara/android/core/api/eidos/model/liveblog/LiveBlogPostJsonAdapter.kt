/*
 * Converts a LiveBlogPost to and from a JSON object, handing each field to a Moshi adapter that is
 * looked up once in the constructor. fromJson reads keys in any order into local variables and
 * checks the required ones only after the object closes. Because of this, an explicit null and a
 * missing key raise different errors. toJson writes all three names in a fixed order and leaves
 * the null handling of reactions to the nested adapter and the writer.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a LiveBlogPost as a JSON object with "id", "attributes" and "reactions". The
 * first two keys are required, "reactions" may be absent or null, and any other keys are skipped.
 */
class LiveBlogPostJsonAdapter(moshi: Moshi) : JsonAdapter<LiveBlogPost>() {
    /**
     * The order of these keys sets the indices that selectName returns in fromJson: 0 for id, 1
     * for attributes and 2 for reactions. Reordering them without changing the when branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "attributes", "reactions")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val liveBlogPostAttibutesAdapter: JsonAdapter<LiveBlogPostAttibutes> =
        moshi.adapter(
            LiveBlogPostAttibutes::class.java, emptySet(),
            "attributes"
        )
    private val nullableReactionsAdapter: JsonAdapter<LiveBlogPost.Reactions?> =
        moshi.adapter(
            LiveBlogPost.Reactions::class.java, emptySet(),
            "reactions"
        )

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("LiveBlogPost").append(')')
        }

    override fun fromJson(reader: JsonReader): LiveBlogPost {
        var id: String? = null
        var attibutes: LiveBlogPostAttibutes? = null
        var reactions: LiveBlogPost.Reactions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here at once with the reader's path, not
                    // later as a missing property.
                    if (id == null) {
                        throw Util.unexpectedNull(
                            "id", "id",
                            reader
                        )
                    }
                }
                1 -> {
                    attibutes = liveBlogPostAttibutesAdapter.fromJson(reader)
                    if (attibutes == null) {
                        throw Util.unexpectedNull(
                            "attributes", "attributes",
                            reader
                        )
                    }
                }
                // There is no null check here, so reactions stays null both when the key holds
                // null and when it never appears.
                2 -> reactions = nullableReactionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value wins because each branch overwrites its local.
        // The elvis checks here only catch required keys that never appeared.
        return LiveBlogPost(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            attributes = attibutes ?: throw Util.missingProperty(
                "attributes", "attributes",
                reader
            ),
            reactions = reactions
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveBlogPost?) {
        if (value == null) {
            // A null post cannot be written directly. nullSafe() wraps this adapter so that null
            // is written as JSON null instead of reaching this check.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("attributes")
        liveBlogPostAttibutesAdapter.toJson(writer, value.attributes)
        writer.name("reactions")
        nullableReactionsAdapter.toJson(writer, value.reactions)
        writer.endObject()
    }
}
