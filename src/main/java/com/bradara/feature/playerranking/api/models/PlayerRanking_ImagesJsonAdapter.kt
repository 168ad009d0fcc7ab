/*
 * Converts an image pair, a main URL and a fallback URL, between JSON and [PlayerRanking.Images].
 * Both fields are optional strings read through one shared string adapter. Either key may
 * therefore be missing or null, and the read fails only on malformed JSON, a non-object or a
 * non-string value.
 */
package com.bradara.feature.playerranking.api.models

import com.bradara.android.core.api.playerranking.models.Badges
import com.bradara.feature.common.datamodels.general.PositionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [PlayerRanking.Images] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRanking_ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Images>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "fallbackUrl")

    /**
     * This adapter serves both imageUrl and fallbackUrl, although it is looked up under the first
     * name only.
     */
    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Images)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Images {
        var imageUrl: String? = null
        var imageUrlSet = false
        var fallbackUrl: String? = null
        var fallbackUrlSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later duplicate key overwrites the earlier value, including when the later
                    // value is null.
                    imageUrl = adapterStringNullable.fromJson(reader)
                    imageUrlSet = true
                }
                1 -> {
                    fallbackUrl = adapterStringNullable.fromJson(reader)
                    fallbackUrlSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} gives Images with both URLs null, because an explicit null and a
        // missing key end the same way.
        return PlayerRanking.Images(
            imageUrl = if (imageUrlSet) imageUrl else null,
            fallbackUrl = if (fallbackUrlSet) fallbackUrl else null,
        )
    }

    /**
     * Both keys are written even when null, and the writer's serializeNulls setting decides
     * whether the null pairs reach the output.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Images?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        adapterStringNullable.toJson(writer, value_.imageUrl)
        writer.name("fallbackUrl")
        adapterStringNullable.toJson(writer, value_.fallbackUrl)
        writer.endObject()
    }
}
