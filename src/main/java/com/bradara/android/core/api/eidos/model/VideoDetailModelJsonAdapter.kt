/*
 * Reads and writes VideoDetailModel as a JSON object with one required key, data, whose value is
 * handled by Moshi's adapter for VideoDetailData. fromJson ignores unknown keys and throws a
 * JsonDataException if data is null or absent. toJson rejects a null model and writes only the
 * data key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] to provide serialization/deserialization logic for the model class [VideoDetailModel].
 * */
class VideoDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<VideoDetailModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val videoDetailDataAdapter: JsonAdapter<VideoDetailData> =
        moshi.adapter(VideoDetailData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): VideoDetailModel {
        var dataResult: VideoDetailData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data throws at once rather than leaving the result unset, so a
                // null value and a missing key produce different errors.
                0 -> dataResult = videoDetailDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown keys are skipped name first, because selectName leaves an unmatched
                    // name unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return VideoDetailModel(
            data = dataResult ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoDetailModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        videoDetailDataAdapter.toJson(writer, value_.data)

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(VideoDetailModel)"
}
