/*
 * Converts a context entry, made of a required competition and optional images, between JSON and
 * [PlayerRanking.Context]. Each nested object goes to the Moshi adapter for its class, so that
 * adapter's own required-field rules apply inside it. This adapter only decides whether the field
 * itself may be null or absent.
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
 * Reads and writes [PlayerRanking.Context] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRanking_ContextJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Context>() {
    private val options: JsonReader.Options = JsonReader.Options.of("competition", "images")

    private val adapterCompetition: JsonAdapter<PlayerRanking.Competition> =
        moshi.adapter(PlayerRanking.Competition::class.java, emptySet(), "competition")

    private val adapterImagesNullable: JsonAdapter<PlayerRanking.Images?> =
        moshi.adapter(PlayerRanking.Images::class.java, emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Context)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Context {
        var competition: PlayerRanking.Competition? = null
        var images: PlayerRanking.Images? = null
        var imagesSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Competition may be neither null nor absent: a null throws here, and a missing
                // key throws after endObject.
                0 -> competition = adapterCompetition.fromJson(reader) ?: throw Util.unexpectedNull("competition", "competition", reader)
                1 -> {
                    // Images may be null, and a missing key also leaves it null.
                    images = adapterImagesNullable.fromJson(reader)
                    imagesSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"competition":{"id":"c1"}} yields images = null, while {"images":{}} on
        // its own throws for the missing competition.
        return PlayerRanking.Context(
            competition = competition ?: throw Util.missingProperty("competition", "competition", reader),
            images = if (imagesSet) images else null,
        )
    }

    /**
     * Writes competition and then images. A null value here throws rather than writing a JSON
     * null, so an optional context must be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Context?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competition")
        adapterCompetition.toJson(writer, value_.competition)
        writer.name("images")
        adapterImagesNullable.toJson(writer, value_.images)
        writer.endObject()
    }
}
