/*
 * Turns a JSON object with a video id, a duration and a caption into MediaInfoAttributes and back,
 * reading names into locals and building the instance after the object closes. Unknown keys are
 * skipped, and toJson writes the three names in a fixed order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes [MediaInfoAttributes] under its JSON names; every value is optional and an
 * absent one stays null, as its default.
 */
class MediaInfoAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<MediaInfoAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("videoId", "duration", "caption")

    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoId")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null duration reads as null
     * instead of failing as a primitive int would; a fractional number such as 12.5 still fails
     * the read.
     */
    private val adapterIntNullable: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")

    override fun toString(): String = "GeneratedJsonAdapter(MediaInfoAttributes)"

    override fun fromJson(reader: JsonReader): MediaInfoAttributes {
        var videoId: String? = null
        var duration: Int? = null
        var caption: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> videoId = adapterStringNullable.fromJson(reader)
                1 -> duration = adapterIntNullable.fromJson(reader)
                2 -> caption = adapterStringNullable.fromJson(reader)
                -1 -> {
                    // Skipping the name and then its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaInfoAttributes(
            videoId = videoId,
            duration = duration,
            caption = caption,
        )
    }

    override fun toJson(writer: JsonWriter, value_: MediaInfoAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoId")
        adapterStringNullable.toJson(writer, value_.videoId)
        writer.name("duration")
        adapterIntNullable.toJson(writer, value_.duration)
        writer.name("caption")
        adapterStringNullable.toJson(writer, value_.caption)
        writer.endObject()
    }
}
