/*
 * Converts LineupPlayer to and from JSON, handing each field to an adapter obtained from the
 * shared Moshi instance. fromJson collects keys in any order, skips unknown ones, and checks
 * required fields after endObject. An explicit null for jerseyNumber, player or type fails
 * immediately, while an absent one fails when the object is built. Only fieldCoordinate may be
 * null or absent, and it then stays null.
 */
package com.bradara.android.core.api.match.model.lineup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.Player

class LineupPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<LineupPlayer>() {
    override fun toString(): String = "GeneratedJsonAdapter(LineupPlayer)"

    override fun fromJson(reader: JsonReader): LineupPlayer {
        reader.beginObject()
        var fieldCoordinate: FieldCoordinate? = null
        var jerseyNumber: Int? = null
        var player: Player? = null
        var type: LineupPlayerType? = null
        while (reader.hasNext()) {
            // Indexes 0 to 3 follow the order of names in options, so reordering either one breaks
            // the mapping.
            when (reader.selectName(options)) {
                // A JSON null is accepted here without a check; if any key repeats, the last value
                // read wins.
                0 -> fieldCoordinate = nullableFieldCoordinateAdapter.fromJson(reader)
                1 -> jerseyNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jerseyNumber", "jerseyNumber", reader)
                2 -> player = playerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                3 -> type = lineupPlayerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return LineupPlayer(
            fieldCoordinate = fieldCoordinate,
            jerseyNumber = jerseyNumber ?: throw Util.missingProperty("jerseyNumber", "jerseyNumber", reader),
            player = player ?: throw Util.missingProperty("player", "player", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineupPlayer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The fieldCoordinate key is written even when its value is null; how that null is emitted
        // is left to its adapter.
        writer.name("fieldCoordinate"); nullableFieldCoordinateAdapter.toJson(writer, value_.fieldCoordinate)
        writer.name("jerseyNumber"); intAdapter.toJson(writer, value_.jerseyNumber)
        writer.name("player"); playerAdapter.toJson(writer, value_.player)
        writer.name("type"); lineupPlayerTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "fieldCoordinate", "jerseyNumber", "player", "type"
    )
    private val nullableFieldCoordinateAdapter = moshi.adapter<FieldCoordinate?>(FieldCoordinate::class.java, setOf(), "fieldCoordinate")
    /**
     * Int::class.javaPrimitiveType selects the primitive int adapter. A missing jerseyNumber is
     * caught by the checks in fromJson rather than defaulting to 0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf(), "jerseyNumber")
    private val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, setOf(), "player")
    private val lineupPlayerTypeAdapter: JsonAdapter<LineupPlayerType> = moshi.adapter(LineupPlayerType::class.java, setOf(), "type")
}
