/*
 * Reads and writes a PollDataModel.MediaItem JSON object with four keys. id and imageUrl are
 * required; videoUrl and images may be null or absent, and unknown keys are skipped. If a key
 * appears twice, the later value wins. Each key is matched by its index in options and read by its
 * own adapter, and the required values are checked only after the object ends. toJson always
 * writes all four names in the same order. Null values are written as null, or dropped if the
 * writer does not serialize nulls.
 */
package com.bradara.feature.pollgames.api.model

import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.match.api.model.Match
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of PollDataModel.MediaItem, in the shape of the generated adapters.
 */
class PollDataModel_MediaItemJsonAdapter(moshi: Moshi) : JsonAdapter<PollDataModel.MediaItem>() {
    /**
     * The order here sets the indices 0 to 3 that the when branches in fromJson match on, so both
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "videoUrl", "images")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val imageUrlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Adapters that Moshi returns accept null, so a JSON null for videoUrl reads back as null.
     */
    private val videoUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "videoUrl")

    private val imagesAdapter: JsonAdapter<PollDataModel.MediaItem.Images?> =
        moshi.adapter(PollDataModel.MediaItem.Images::class.java, emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(PollDataModel.MediaItem)"

    override fun fromJson(reader: JsonReader): PollDataModel.MediaItem {
        var id: String? = null
        var imageUrl: String? = null
        var videoUrl: String? = null
        var images: PollDataModel.MediaItem.Images? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here with unexpectedNull; a key that is absent fails
                // after the loop with missingProperty.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                // A null value and a missing key both leave the value null.
                2 -> videoUrl = videoUrlAdapter.fromJson(reader)
                3 -> images = imagesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PollDataModel.MediaItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            videoUrl = videoUrl,
            images = images
        )
    }

    /**
     * A null item is rejected; callers that need to write null must wrap the adapter in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PollDataModel.MediaItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("videoUrl")
        videoUrlAdapter.toJson(writer, value_.videoUrl)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
