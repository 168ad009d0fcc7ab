/*
 * Reads and writes Player as a JSON object with Moshi, using delegate adapters obtained once from
 * the Moshi instance passed to the constructor. fromJson collects each key into a nullable local,
 * matched by its index in options. Only after the whole object is read does it build the Player,
 * throwing when a required field was absent or null. toJson writes all fourteen keys in the same
 * fixed order as options, passing optional fields to adapters that accept null.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlayerJsonAdapter(moshi: Moshi) : JsonAdapter<Player>() {
    /**
     * The order of keys here defines the indices handled in fromJson's when, so inserting or
     * reordering names shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "team_id", "player_id", "player_position_id", "first_name", "last_name", "short_name",
        "sort_name", "image", "nationality", "jersey_number", "active", "status", "lineup_type",
    )
    /**
     * The third argument only names the property in error messages. This one adapter serves id,
     * team_id, player_id and, through its type, nothing nullable.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * The boxed Integer type gives an adapter that maps JSON null to null, which the optional
     * position and jersey fields need.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "playerPositionId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firstName")
    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(), "image")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nationality")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "active")

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Player)") }
    /**
     * Locals start as null so that a key never seen can be detected at the end. If a key repeats,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Player {
        var id: Int? = null
        var teamId: Int? = null
        var playerId: Int? = null
        var playerPositionId: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var shortName: String? = null
        var sortName: String? = null
        var image: Image? = null
        var nationality: String? = null
        var jerseyNumber: Int? = null
        var active: Boolean? = null
        var status: String? = null
        var lineupType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be skipped to keep the reader positioned at
                    // the next key, so unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                // For required fields, the elvis throws as soon as the delegate yields null,
                // before later keys are read. A key that is merely absent is caught instead in the
                // constructor call below.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )

                1 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "teamId",
                    "team_id",
                    reader
                )

                2 -> playerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "playerId",
                    "player_id",
                    reader
                )

                // Optional fields have no elvis, so a JSON null and an absent key both leave the
                // value null.
                3 -> playerPositionId = nullableIntAdapter.fromJson(reader)

                4 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstName",
                    "first_name",
                    reader
                )

                5 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lastName",
                    "last_name",
                    reader
                )

                6 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "shortName",
                    "short_name",
                    reader
                )

                7 -> sortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sortName",
                    "sort_name",
                    reader
                )

                8 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image", "image",
                    reader
                )

                9 -> nationality = nullableStringAdapter.fromJson(reader)

                10 -> jerseyNumber = nullableIntAdapter.fromJson(reader)

                11 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "active", "active",
                    reader
                )

                12 -> status = nullableStringAdapter.fromJson(reader)

                13 -> lineupType = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, leaving the reader after this object before the Player is
        // built.
        reader.endObject()

        // Required fields still null here never appeared in the JSON and raise missingProperty.
        // For example, an object lacking "active" fails even if every other key is set.
        return Player(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
            playerId = playerId ?: throw Util.missingProperty("playerId", "player_id", reader),
            playerPositionId = playerPositionId,
            firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
            shortName = shortName ?: throw Util.missingProperty("shortName", "short_name", reader),
            sortName = sortName ?: throw Util.missingProperty("sortName", "sort_name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            nationality = nationality,
            jerseyNumber = jerseyNumber,
            active = active ?: throw Util.missingProperty("active", "active", reader),
            status = status,
            lineupType = lineupType,
        )
    }

    override fun toJson(writer: JsonWriter, value: Player?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Each name call must be followed directly by its value, and the output key order is fixed
        // regardless of the order fromJson accepted.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("team_id")
        intAdapter.toJson(writer, value.teamId)
        writer.name("player_id")
        intAdapter.toJson(writer, value.playerId)
        writer.name("player_position_id")
        // Optional fields go to the boxed Integer or nullable String adapters, which accept a null
        // value.
        nullableIntAdapter.toJson(writer, value.playerPositionId)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("short_name")
        stringAdapter.toJson(writer, value.shortName)
        writer.name("sort_name")
        stringAdapter.toJson(writer, value.sortName)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("nationality")
        nullableStringAdapter.toJson(writer, value.nationality)
        writer.name("jersey_number")
        nullableIntAdapter.toJson(writer, value.jerseyNumber)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("lineup_type")
        nullableStringAdapter.toJson(writer, value.lineupType)
        writer.endObject()
    }
}
