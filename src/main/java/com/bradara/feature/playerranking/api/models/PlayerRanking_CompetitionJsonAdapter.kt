/*
 * Converts a competition object to [PlayerRanking.Competition] and back, with id as a required
 * string and season as an optional one. Both values go through Moshi's string adapter, which is
 * looked up twice under different field names. fromJson collects the values while walking the
 * keys, then builds the object once the reader has left it.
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
 * Reads and writes [PlayerRanking.Competition] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRanking_CompetitionJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Competition>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "season")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This is the same string adapter type as the one above, but here a null result is kept rather
     * than rejected.
     */
    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "season")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Competition)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Competition {
        var id: String? = null
        var season: String? = null
        var seasonSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    // Season accepts null. If the key repeats, the last value wins, so a later
                    // null replaces an earlier string.
                    season = adapterStringNullable.fromJson(reader)
                    seasonSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent season and an explicit null give the same result: {"id":"c1"} and
        // {"id":"c1","season":null} read alike. A missing id throws.
        return PlayerRanking.Competition(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            season = if (seasonSet) season else null,
        )
    }

    /**
     * Both keys are always written. A null season is passed to the writer, whose serializeNulls
     * setting decides whether the pair appears.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Competition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.id)
        writer.name("season")
        adapterStringNullable.toJson(writer, value_.season)
        writer.endObject()
    }
}
