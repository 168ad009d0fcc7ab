/*
 * Converts TeamStatistic to and from JSON objects with Moshi, using one delegate adapter per
 * field, each built once when the adapter is constructed. fromJson reads keys in any order, skips
 * keys it does not know, and builds the object only after the whole object has been read. teamId
 * and statistics must be present and non-null, while team may be null or absent. toJson writes the
 * three keys in a fixed order.
 */
package com.bradara.feature.stats.team.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.stats.common.models.StatisticModel

@Suppress("PropertyName")
internal class TeamStatisticJsonAdapter(moshi: Moshi) : JsonAdapter<TeamStatistic>() {
    /**
     * The position of each name fixes the index that selectName returns: 0 is teamId, 1 is
     * statistics and 2 is team, so reordering these names would send values to the wrong branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "statistics", "team")

    private val teamIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "teamId",
    )

    private val statisticsAdapter: JsonAdapter<List<StatisticModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StatisticModel::class.java,
        ),
        emptySet(),
        "statistics",
    )

    private val teamAdapter: JsonAdapter<Team?> = moshi.adapter(
        Team::class.java,
        emptySet(),
        "team",
    )

    override fun toString(): String = "GeneratedJsonAdapter(TeamStatistic)"

    override fun fromJson(reader: JsonReader): TeamStatistic {
        var teamId: String? = null
        var statistics: List<StatisticModel>? = null
        var team: Team? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; if a key repeats, the last value
            // read wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here at once, whereas an absent key only fails
                    // after the loop, when the object is built.
                    teamId = teamIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId", reader)
                }

                1 -> {
                    statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics", "statistics", reader)
                }

                // team has no null check, so an explicit null and a missing key both leave it
                // null.
                2 -> team = teamAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Missing required keys can be detected only here, once endObject has consumed the whole
        // object.
        return TeamStatistic(
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
            statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
            team = team,
        )
    }

    override fun toJson(writer: JsonWriter, value: TeamStatistic?) {
        when (value) {
            // The adapter itself rejects a null value, so a nullable TeamStatistic must be written
            // through nullSafe().
            null -> throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            else -> {
                writer.beginObject()
                writer.name("teamId")
                teamIdAdapter.toJson(writer, value.teamId)
                writer.name("statistics")
                statisticsAdapter.toJson(writer, value.statistics)
                writer.name("team")
                teamAdapter.toJson(writer, value.team)
                writer.endObject()
            }
        }
    }
}
