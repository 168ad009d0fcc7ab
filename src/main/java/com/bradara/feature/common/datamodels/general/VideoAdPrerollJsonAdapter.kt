/*
 * Reads and writes VideoAdPreroll as a JSON object with Moshi. fromJson walks the object's keys
 * once and holds each field in a local, building the data class only after endObject, so key order
 * in the JSON does not matter. toJson writes all five keys in a fixed order through the two String
 * adapters.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * contentId is required: an absent key and a JSON null both end in a throw. The other fields may
 * be missing or null.
 */
class VideoAdPrerollJsonAdapter(moshi: Moshi) : JsonAdapter<VideoAdPreroll>() {
    /**
     * selectName returns a key's index in this list, and that index picks the branch in fromJson,
     * so the list and the branches must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentId", "section", "kind", "vastUrlContext", "sponsorName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contentId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "section")

    override fun toString(): String = "GeneratedJsonAdapter(VideoAdPreroll)"

    override fun fromJson(reader: JsonReader): VideoAdPreroll {
        var contentId: String? = null
        var section: String? = null
        var kind: String? = null
        var vastUrlContext: String? = null
        var sponsorName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for contentId throws at once, before the rest of the object is read;
                // a key seen twice keeps its last value.
                0 -> contentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId", "contentId", reader)
                1 -> section = nullableStringAdapter.fromJson(reader)
                2 -> kind = nullableStringAdapter.fromJson(reader)
                3 -> vastUrlContext = nullableStringAdapter.fromJson(reader)
                4 -> sponsorName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A key not in options comes back as -1 and is dropped together with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent contentId throws only here, after the whole object was consumed; e.g.
        // {"section":"x"} reads to the end and then fails.
        return VideoAdPreroll(
            contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader),
            section = section,
            kind = kind,
            vastUrlContext = vastUrlContext,
            sponsorName = sponsorName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoAdPreroll?) {
        // A null value is refused here; the nullSafe() wrapper writes a JSON null in its place.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentId")
        stringAdapter.toJson(writer, value_.contentId)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value_.section)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("vastUrlContext")
        nullableStringAdapter.toJson(writer, value_.vastUrlContext)
        writer.name("sponsorName")
        nullableStringAdapter.toJson(writer, value_.sponsorName)
        writer.endObject()
    }
}
