/*
 * Converts SquadPlayer to and from a JSON object with the adapters Moshi supplies for Player,
 * boxed Int and SquadList. Only player is checked: an explicit null throws unexpectedNull while
 * reading, and a missing key throws missingProperty once the object is closed. number and
 * squadList stay null when they are absent or null, unknown keys are skipped, and toJson writes
 * player, number and squadList in that order.
 */
package com.bradara.android.core.api.competition.model

import com.bradara.android.core.api.match.model.Player
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SquadPlayer. player is required; number and squadList may be null or absent.
 */
class SquadPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<SquadPlayer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("player", "number", "squadList")

    private val playerAdapter: JsonAdapter<Player> =
        moshi.adapter(Player::class.java, emptySet(), "player")

    /**
     * javaObjectType asks for the boxed Integer adapter, so the field can hold null instead of
     * needing a primitive int.
     */
    private val numberAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "number")

    private val squadListAdapter: JsonAdapter<SquadList?> =
        moshi.adapter(SquadList::class.java, emptySet(), "squadList")

    override fun toString(): String = "GeneratedJsonAdapter(SquadPlayer)"

    override fun fromJson(reader: JsonReader): SquadPlayer {
        var player: Player? = null
        var number: Int? = null
        var squadList: SquadList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                1 -> number = numberAdapter.fromJson(reader)
                2 -> squadList = squadListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object holding only player and a null number, both number and squadList are null
        // here, since squadList was never read.
        return SquadPlayer(
            player = player ?: throw Util.missingProperty("player", "player", reader),
            number = number,
            squadList = squadList
        )
    }

    override fun toJson(writer: JsonWriter, value_: SquadPlayer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("player")
        playerAdapter.toJson(writer, value_.player)
        // number and squadList are handed to their adapters even when null, and whether the key
        // then appears depends on the writer's null setting.
        writer.name("number")
        numberAdapter.toJson(writer, value_.number)
        writer.name("squadList")
        squadListAdapter.toJson(writer, value_.squadList)
        writer.endObject()
    }
}
