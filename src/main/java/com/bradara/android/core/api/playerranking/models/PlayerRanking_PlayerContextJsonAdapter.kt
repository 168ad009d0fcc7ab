/*
 * Reads and writes PlayerRanking.PlayerContext by handing each nested object to the adapter Moshi
 * supplies for its type. It keeps whatever that adapter returns, null included.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerRanking.PlayerContext. Both fields may be null or absent.
 */
class PlayerRanking_PlayerContextJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.PlayerContext>() {

    private val options: JsonReader.Options = JsonReader.Options.of("competition", "images")

    /**
     * Typed as nullable so fromJson can store the result without a null check. An error inside the
     * nested object still propagates out of this read.
     */
    private val competitionAdapter: JsonAdapter<PlayerRanking.Competition?> =
        moshi.adapter(PlayerRanking.Competition::class.java, emptySet(), "competition")

    private val imagesAdapter: JsonAdapter<PlayerRanking.Images?> =
        moshi.adapter(PlayerRanking.Images::class.java, emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.PlayerContext)"

    override fun fromJson(reader: JsonReader): PlayerRanking.PlayerContext {
        var competition: PlayerRanking.Competition? = null
        var images: PlayerRanking.Images? = null
        reader.beginObject()
        // Keys are matched in any order. An unknown key, such as a third nested object, is skipped
        // whole together with its children.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> competition = competitionAdapter.fromJson(reader)
                1 -> images = imagesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerRanking.PlayerContext(
            competition = competition,
            images = images
        )
    }

    /**
     * This guard covers the context object itself; its null fields are passed on to the nested
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.PlayerContext?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes competition before images, whatever order they were read in.
        writer.beginObject()
        writer.name("competition")
        competitionAdapter.toJson(writer, value_.competition)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
