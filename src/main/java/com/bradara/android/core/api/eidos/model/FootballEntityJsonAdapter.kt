/*
 * Converts between a JSON object and FootballEntity, decoding each of the keys team, match,
 * matchday and player with its own child adapter taken from Moshi at construction. fromJson scans
 * the object once and dispatches on the index that selectName returns. It skips unknown keys
 * together with their values, so they never reach a child adapter. If a key appears twice, the
 * last value wins, because each branch overwrites its local. An empty object "{}" yields
 * FootballEntity(null, null, null, null).
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FootballEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FootballEntity>() {
    /**
     * Name order must match the when branches: team 0, match 1, matchday 2, player 3, -1 for unknown names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team", "match", "matchday", "player")
    private val nullableFootballEntityTeamAdapter: JsonAdapter<FootballEntityTeam?> =
            moshi.adapter(FootballEntityTeam::class.java, emptySet(), "team")
    private val nullableFootballEntityMatchAdapter: JsonAdapter<FootballEntityMatch?> =
            moshi.adapter(FootballEntityMatch::class.java, emptySet(), "match")
    private val nullableFootballEntityMatchdayAdapter: JsonAdapter<FootballEntityMatchday?> =
            moshi.adapter(FootballEntityMatchday::class.java, emptySet(), "matchday")
    private val nullableFootballEntityPlayerAdapter: JsonAdapter<FootballEntityPlayer?> =
            moshi.adapter(FootballEntityPlayer::class.java, emptySet(), "player")

    override fun toString(): String = "GeneratedJsonAdapter(FootballEntity)"

    override fun fromJson(reader: JsonReader): FootballEntity {
        var team: FootballEntityTeam? = null
        var match: FootballEntityMatch? = null
        var matchday: FootballEntityMatchday? = null
        var player: FootballEntityPlayer? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Results are stored without a null check, so a JSON null for any key leaves that
                // field null without raising an error.
                0 -> team = nullableFootballEntityTeamAdapter.fromJson(reader)
                1 -> match = nullableFootballEntityMatchAdapter.fromJson(reader)
                2 -> matchday = nullableFootballEntityMatchdayAdapter.fromJson(reader)
                3 -> player = nullableFootballEntityPlayerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unmatched key and skipValue then discards its value,
                    // including whole nested objects or arrays, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property checks: all four fields are nullable and default to null.
        return FootballEntity(
                team = team,
                match = match,
                matchday = matchday,
                player = player
                )
    }

    /**
     * Rejects a null FootballEntity; wrap with nullSafe() for nullable values. All four keys are
     * written, even when the value is null.
     */
    override fun toJson(writer: JsonWriter, value_: FootballEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("team")
        nullableFootballEntityTeamAdapter.toJson(writer, value_.team)
        writer.name("match")
        nullableFootballEntityMatchAdapter.toJson(writer, value_.match)
        writer.name("matchday")
        nullableFootballEntityMatchdayAdapter.toJson(writer, value_.matchday)
        writer.name("player")
        nullableFootballEntityPlayerAdapter.toJson(writer, value_.player)
        writer.endObject()
    }
}
