/*
 * Converts a ranking entry between JSON and [PlayerRanking], which has a player part and a rank
 * part. Each part goes to the Moshi adapter for its type. fromJson reads the keys in any order
 * into locals and builds the object after the closing brace. toJson writes the two keys in a fixed
 * order.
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
 * Reads and writes [PlayerRanking] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRankingJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking>() {
    /**
     * selectName returns the index of a name in this list, so the when branches below depend on
     * this order; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("player", "rank")

    private val adapterPlayer: JsonAdapter<PlayerRanking.Player> =
        moshi.adapter(PlayerRanking.Player::class.java, emptySet(), "player")

    private val adapterRank: JsonAdapter<PlayerRanking.Rank> =
        moshi.adapter(PlayerRanking.Rank::class.java, emptySet(), "rank")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking)"

    override fun fromJson(reader: JsonReader): PlayerRanking {
        var player: PlayerRanking.Player? = null
        var rank: PlayerRanking.Rank? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for player fails at once with the field path, while a missing player
                // key fails only after the loop.
                0 -> player = adapterPlayer.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                1 -> rank = adapterRank.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName must run before
                    // skipValue, which also skips any nested objects or arrays; extra keys
                    // therefore do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run after endObject, so player and rank may appear in either order.
        reader.endObject()
        return PlayerRanking(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerRanking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        adapterPlayer.toJson(writer, value_.player)
        writer.name("rank")
        adapterRank.toJson(writer, value_.rank)
        writer.endObject()
    }
}
