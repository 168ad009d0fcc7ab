/*
 * Converts SquadPlayer to and from a JSON object with the keys "jerseyNumber", "player" and
 * "squadList", passing nested values to adapters taken from the given Moshi instance. Only
 * "player" is required: fromJson throws if it is missing or null. The other two fields stay null
 * when their keys are absent. toJson always writes the three names in a fixed order.
 */
package com.bradara.feature.stats.player.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SquadPlayerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SquadPlayer>() {
    /**
     * The order of these keys gives the indices 0, 1 and 2 that the when branches in fromJson
     * match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jerseyNumber", "player", "squadList")

    /**
     * This asks for the boxed Integer type, so the adapter can carry the nullable jerseyNumber
     * instead of a primitive int.
     */
    private val jerseyNumberAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "jerseyNumber",
        )

    private val playerAdapter: JsonAdapter<Player> =
        moshi.adapter(
            Player::class.java,
            emptySet(),
            "player",
        )

    private val squadListAdapter: JsonAdapter<SquadList?> =
        moshi.adapter(
            SquadList::class.java,
            emptySet(),
            "squadList",
        )

    override fun toString(): String = "GeneratedJsonAdapter(SquadPlayer)"

    override fun fromJson(reader: JsonReader): SquadPlayer {
        var player: Player? = null
        var jerseyNumber: Int? = null
        var squadList: SquadList? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // No null check is made here, so a missing key and a JSON null both leave
                // jerseyNumber null.
                0 -> jerseyNumber = jerseyNumberAdapter.fromJson(reader)

                1 ->
                    player =
                        playerAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "player",
                                "player",
                                reader,
                            )

                // Like jerseyNumber, squadList is optional, and a missing key simply leaves it
                // null.
                2 ->
                    squadList = squadListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The locals are declared in a different order from the JSON keys, but named arguments
        // bind each value to its property.
        return SquadPlayer(
            jerseyNumber = jerseyNumber,
            player = player ?: throw Util.missingProperty("player", "player", reader),
            squadList = squadList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SquadPlayer?,
    ) {
        // Writing a null SquadPlayer is refused, so wrap this adapter with nullSafe() to allow
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jerseyNumber")
        jerseyNumberAdapter.toJson(writer, value.jerseyNumber)
        writer.name("player")
        playerAdapter.toJson(writer, value.player)
        writer.name("squadList")
        squadListAdapter.toJson(writer, value.squadList)
        writer.endObject()
    }
}
