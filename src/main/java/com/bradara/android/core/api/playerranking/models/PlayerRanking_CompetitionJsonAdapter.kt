/*
 * Reads and writes PlayerRanking.Competition as a JSON object with a single string "id", ignoring
 * any other keys on input.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerRanking.Competition. id is required.
 */
class PlayerRanking_CompetitionJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Competition>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    /**
     * Moshi's String adapter returns null for a JSON null, and fromJson turns that null into an
     * error.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Competition)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Competition {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The string reader also accepts numbers, so {"id": 42} yields the id "42". {"id":
                // null} fails here rather than after the loop.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerRanking.Competition(
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * Writes only the id key, so a Competition read from input with extra keys loses them on the
     * way back out.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Competition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
