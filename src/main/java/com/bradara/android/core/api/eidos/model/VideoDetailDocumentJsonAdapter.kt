/*
 * Converts between a JSON object and VideoDetailDocument, using mediagroup as the only key that is
 * read or written. Reading walks the object's keys and passes the mediagroup value to Moshi's
 * adapter for List<PhotoContentItem>. It skips every other key and builds the document only after
 * the object closes. Writing emits one object whose mediagroup value is encoded by the same list
 * adapter, which the constructor builds once along with the options table.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to provide serialization/deserialization logic for the model class [VideoDetailDocument].
 * */
class VideoDetailDocumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoDetailDocument>() {

    /**
     * Index 0 here is the value selectName returns in fromJson for the mediagroup key; any other
     * key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mediagroup")

    private val listOfPhotoContentItemAdapter: JsonAdapter<List<PhotoContentItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PhotoContentItem::class.java,
            ),
            emptySet(),
            "mediagroup",
        )

    override fun fromJson(reader: JsonReader): VideoDetailDocument {
        // This stays null until a mediagroup key is read; if the key repeats, the later list
        // overwrites the earlier one.
        var mediaGroupResult: List<PhotoContentItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mediaGroupResult = listOfPhotoContentItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mediagroup",
                            "mediagroup",
                            reader,
                        )
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name is skipped
                    // before its value, which may be a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing mediagroup key throws a JsonDataException here, while a JSON null value has
        // already thrown inside the loop.
        return VideoDetailDocument(
            mediagroup = mediaGroupResult
                ?: throw Util.missingProperty(
                    "mediagroup",
                    "mediagroup",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoDetailDocument?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("mediagroup")
        listOfPhotoContentItemAdapter.toJson(writer, value_.mediagroup)

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(VideoDetailDocument)"
}
