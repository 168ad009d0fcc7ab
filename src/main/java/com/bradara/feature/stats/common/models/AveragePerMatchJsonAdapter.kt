/*
 * Converts AveragePerMatch to and from JSON objects with Moshi, passing all five fields through
 * one shared nullable-string adapter. Reading matches each key against a fixed name table by
 * index, so the table order must agree with the when branches. Writing emits the five keys in that
 * same order.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AveragePerMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AveragePerMatch>() {

    /**
     * selectName returns a key's position in this table, from 0 for allPlayers to 4 for team.
     */
    private val options = JsonReader.Options.of(
        "allPlayers", "allTeams", "player", "playersSamePosition", "team"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "allPlayers")

    override fun fromJson(reader: JsonReader): AveragePerMatch? {
        reader.beginObject()
        var allPlayers: String? = null
        var allTeams: String? = null
        var player: String? = null
        var playersSamePosition: String? = null
        var team: String? = null
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped with its value. A missing key leaves its
            // field null, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> allPlayers = stringAdapter.fromJson(reader)
                1 -> allTeams = stringAdapter.fromJson(reader)
                2 -> player = stringAdapter.fromJson(reader)
                3 -> playersSamePosition = stringAdapter.fromJson(reader)
                4 -> team = stringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return AveragePerMatch(allPlayers, allTeams, player, playersSamePosition, team)
    }

    override fun toJson(writer: JsonWriter, value: AveragePerMatch?) {
        // Writing a null value throws here; wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("allPlayers"); stringAdapter.toJson(writer, value.allPlayers)
        writer.name("allTeams"); stringAdapter.toJson(writer, value.allTeams)
        writer.name("player"); stringAdapter.toJson(writer, value.player)
        writer.name("playersSamePosition"); stringAdapter.toJson(writer, value.playersSamePosition)
        writer.name("team"); stringAdapter.toJson(writer, value.team)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AveragePerMatch)"
}
