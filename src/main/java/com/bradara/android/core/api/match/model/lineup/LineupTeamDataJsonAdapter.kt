/*
 * Converts LineupTeamData to and from a JSON object with the keys bench, coaches, field, team and
 * shirtColor. The nested list, team and string adapters come from the given Moshi instance at
 * construction and are reused on every call. fromJson accepts keys in any order, skips unknown
 * keys, and requires every key except shirtColor to be present and non-null. toJson writes all
 * five keys in a fixed order.
 */
package com.bradara.android.core.api.match.model.lineup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.Coach
import com.bradara.android.core.api.match.model.Team

class LineupTeamDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineupTeamData>() {
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LineupTeamData").append(')')
        }

    /**
     * The index of each name is the selectName result matched by branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bench", "coaches", "field",
        "team", "shirtColor")

    /**
     * bench and field share this adapter, because both are List<LineupPlayer>.
     */
    private val listOfLineupPlayerAdapter: JsonAdapter<List<LineupPlayer>> =
        moshi.adapter<List<LineupPlayer>>(Types.newParameterizedType(List::class.java,
            LineupPlayer::class.java), emptySet(), "bench")

    private val listOfCoachAdapter: JsonAdapter<List<Coach>> =
        moshi.adapter<List<Coach>>(Types.newParameterizedType(List::class.java, Coach::class.java),
            emptySet(), "coaches")

    private val teamAdapter: JsonAdapter<Team> = moshi.adapter<Team>(Team::class.java, emptySet(),
        "team")

    /**
     * shirtColor is the only nullable property, so a null from this adapter is stored without an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "shirtColor")

    /**
     * An explicit JSON null for a required key throws unexpectedNull inside the loop, while an
     * absent key throws missingProperty after endObject.
     */
    override fun fromJson(reader: JsonReader): LineupTeamData {
        var bench: List<LineupPlayer>? = null
        var coaches: List<Coach>? = null
        var field: List<LineupPlayer>? = null
        var team: Team? = null
        var shirtColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is consumed along with the name so that the next hasNext and
                    // selectName calls start at the next key.
                    reader.skipValue()
                }
                0 -> bench = listOfLineupPlayerAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bench", "bench", reader)
                1 -> coaches = listOfCoachAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("coaches", "coaches", reader)
                2 -> field = listOfLineupPlayerAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("field_", "field", reader)
                3 -> team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team",
                        reader)
                // A null or absent shirtColor leaves the local null.
                4 -> shirtColor = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so for {"bench":[],"coaches":[],"field":[]} the bench,
        // coaches and field checks pass and missingProperty is thrown for team.
        return LineupTeamData(
            bench = bench ?: throw Util.missingProperty("bench", "bench", reader),
            coaches = coaches ?: throw Util.missingProperty("coaches", "coaches", reader),
            field = field ?: throw Util.missingProperty("field_", "field", reader),
            team = team ?: throw Util.missingProperty("team", "team", reader),
            shirtColor = shirtColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineupTeamData?) {
        // Writing a null top-level value throws, so the adapter must be wrapped with nullSafe()
        // for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, including shirtColor when it is null.
        writer.beginObject()
        writer.name("bench")
        listOfLineupPlayerAdapter.toJson(writer, value_.bench)
        writer.name("coaches")
        listOfCoachAdapter.toJson(writer, value_.coaches)
        writer.name("field")
        listOfLineupPlayerAdapter.toJson(writer, value_.field)
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.name("shirtColor")
        nullableStringAdapter.toJson(writer, value_.shirtColor)
        writer.endObject()
    }
}
