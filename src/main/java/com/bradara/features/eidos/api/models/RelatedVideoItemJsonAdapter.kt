package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [RelatedVideoItem] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class RelatedVideoItemJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedVideoItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nodeData")

    private val adapterVideoDetailData: JsonAdapter<VideoDetailData> =
        moshi.adapter(VideoDetailData::class.java, emptySet(), "video")

    override fun toString(): String = "GeneratedJsonAdapter(RelatedVideoItem)"

    override fun fromJson(reader: JsonReader): RelatedVideoItem {
        var video: VideoDetailData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> video = adapterVideoDetailData.fromJson(reader) ?: throw Util.unexpectedNull("video", "nodeData", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RelatedVideoItem(
            video = video ?: throw Util.missingProperty("video", "nodeData", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelatedVideoItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nodeData")
        adapterVideoDetailData.toJson(writer, value_.video)
        writer.endObject()
    }
}
