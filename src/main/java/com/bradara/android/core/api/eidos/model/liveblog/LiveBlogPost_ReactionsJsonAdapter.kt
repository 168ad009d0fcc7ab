/*
 * Converts LiveBlogPost.Reactions to and from JSON using only the "count" key, read and written
 * through an Int adapter from the Moshi instance. fromJson collects count while walking the object
 * and builds Reactions after endObject. It returns a Reactions or throws; it never returns null.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reactions objects must carry a non-null count. Any other keys are ignored.
 */
class LiveBlogPost_ReactionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveBlogPost.Reactions>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "count",
        )

    /**
     * Non-null Int adapter, so "count": null cannot be stored and is rejected in the branch below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): LiveBlogPost.Reactions? {
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null count throws unexpectedNull at once. Absence is caught only
                // after the loop.
                0 ->
                    count =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "count",
                                "count",
                                reader,
                            )

                -1 -> {
                    // Unknown keys and their values are skipped, so the object may carry other
                    // fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A count of 0 is accepted; only a missing key throws here.
        return LiveBlogPost.Reactions(
            count = count ?: throw Util.missingProperty("count", "count", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LiveBlogPost.Reactions?,
    ) {
        // A null value throws; nullable values have to be written through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveBlogPost.Reactions)"
}
