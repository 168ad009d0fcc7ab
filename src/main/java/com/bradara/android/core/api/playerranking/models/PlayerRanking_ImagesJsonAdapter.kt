/*
 * Converts PlayerRanking.Images to and from a JSON object with two optional url strings, each
 * handled by its own adapter of the same type.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerRanking.Images. Both urls may be null or absent.
 */
class PlayerRanking_ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Images>() {

    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "bigImageUrl")

    /**
     * Declared nullable, so a JSON null passes through as null instead of raising an error as the
     * required fields in the sibling adapters do.
     */
    private val imageUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val bigImageUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bigImageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Images)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Images {
        var imageUrl: String? = null
        var bigImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The value is assigned directly, so a later duplicate key wins even when it is
                // null: {"imageUrl": "a", "imageUrl": null} ends with null.
                0 -> imageUrl = imageUrlAdapter.fromJson(reader)
                1 -> bigImageUrl = bigImageUrlAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerRanking.Images(
            imageUrl = imageUrl,
            bigImageUrl = bigImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Images?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named. A null url writes no pair unless the writer is set to
        // serialize nulls, in which case it writes "imageUrl": null.
        writer.beginObject()
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("bigImageUrl")
        bigImageUrlAdapter.toJson(writer, value_.bigImageUrl)
        writer.endObject()
    }
}
