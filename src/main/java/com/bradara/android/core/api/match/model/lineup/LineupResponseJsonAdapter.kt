/*
 * Converts LineupResponse to and from a JSON object with the keys homeTeam, awayTeam and
 * lineupStatus, using nested adapters fetched once from the given Moshi instance. fromJson reads
 * the keys in any order, skips unknown ones and passes each known value to its nested adapter.
 * toJson writes all three keys in a fixed order. Either team may be null or absent, but
 * lineupStatus must be present and non-null.
 */
package com.bradara.android.core.api.match.model.lineup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.Match

class LineupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LineupResponse>() {
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LineupResponse").append(')')
        }

    /**
     * The position of each name here is the index selectName returns, so it must match the 0, 1
     * and 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("homeTeam", "awayTeam",
        "lineupStatus")

    /**
     * One nullable adapter serves both homeTeam and awayTeam, because both hold a LineupTeamData?.
     */
    private val nullableLineupTeamDataAdapter: JsonAdapter<LineupTeamData?> =
        moshi.adapter<LineupTeamData?>(LineupTeamData::class.java, emptySet(), "homeTeam")

    private val lineupStatusAdapter: JsonAdapter<Match.LineupStatus> =
        moshi.adapter<Match.LineupStatus>(Match.LineupStatus::class.java, emptySet(), "lineupStatus")

    override fun fromJson(reader: JsonReader): LineupResponse {
        // A null local means the key has not been read yet, so an absent team key simply yields a
        // null team.
        var homeTeam: LineupTeamData? = null
        var awayTeam: LineupTeamData? = null
        var lineupStatus: Match.LineupStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name so that the reader is
                    // positioned at the next key.
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> homeTeam = nullableLineupTeamDataAdapter.fromJson(reader)
                1 -> awayTeam = nullableLineupTeamDataAdapter.fromJson(reader)
                // An explicit JSON null for lineupStatus fails here with unexpectedNull, unlike
                // the team keys, which accept null.
                2 -> lineupStatus = lineupStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lineupStatus", "lineupStatus", reader)
            }
        }
        reader.endObject()
        return LineupResponse(
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            lineupStatus = lineupStatus ?: throw Util.missingProperty("lineupStatus",
                    "lineupStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LineupResponse?) {
        // A null top-level value is rejected, while null teams are passed to the nullable nested
        // adapter as they are.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("homeTeam")
        nullableLineupTeamDataAdapter.toJson(writer, value_.homeTeam)
        writer.name("awayTeam")
        nullableLineupTeamDataAdapter.toJson(writer, value_.awayTeam)
        writer.name("lineupStatus")
        lineupStatusAdapter.toJson(writer, value_.lineupStatus)
        writer.endObject()
    }
}
