/*
 * Converts a video's detail JSON object to and from VideoDetailData with Moshi. Delegate adapters
 * come from the given Moshi instance at construction: one String adapter shared by id, title and
 * summary, one for VideoAttributes and one for the parameterized Files<VideoDetailDocument>.
 * fromJson matches each key against options and routes its value to a delegate, and toJson writes
 * all five keys back in the same order. Every field is required and non-null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoDetailDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoDetailData>() {
    /**
     * selectName returns a name's index in this list, which must line up with the when branches;
     * title, for instance, maps to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes", "files", "title",
            "summary")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val videoAttributesAdapter: JsonAdapter<VideoAttributes> =
            moshi.adapter(VideoAttributes::class.java, emptySet(), "attributes")

    private val filesOfVideoDetailDocumentAdapter: JsonAdapter<Files<VideoDetailDocument>> =
            moshi.adapter(Types.newParameterizedType(Files::class.java, VideoDetailDocument::class.java), emptySet(), "files")

    override fun toString(): String = "GeneratedJsonAdapter(${"VideoDetailData"})"

    override fun fromJson(reader: JsonReader): VideoDetailData {
        var id: String? = null
        var attributes: VideoAttributes? = null
        var files: Files<VideoDetailDocument>? = null
        var title: String? = null
        var summary: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each field rejects an explicit JSON null immediately, and a key that appears
                    // twice keeps its last value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }

                1 -> {
                    attributes = videoAttributesAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("attributes", "attributes", reader)
                }

                2 -> {
                    files = filesOfVideoDetailDocumentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("files", "files", reader)
                }

                3 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }

                4 -> {
                    summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary",
                            "summary", reader)
                }

                -1 -> {
                    // Names not in options are skipped along with their values, so unknown fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys surface only here, after endObject, as a missingProperty error for the
        // first absent field in argument order.
        return VideoDetailData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes",
                    reader),
            files = files ?: throw Util.missingProperty("files", "files", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            summary = summary ?: throw Util.missingProperty("summary", "summary", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoDetailData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in declaration order without null checks, since every property is
        // non-null.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("attributes")
        videoAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("files")
        filesOfVideoDetailDocumentAdapter.toJson(writer, value_.files)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }
}
