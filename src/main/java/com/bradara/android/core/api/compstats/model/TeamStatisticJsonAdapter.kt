package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Team

/**
 * teamId and statistics are required and must be non-null. team is optional, and unknown keys are
 * skipped.
 */
class TeamStatisticJsonAdapter(moshi: Moshi) : JsonAdapter<TeamStatistic>() {

    // 1. JsonReader.Options: tells Moshi which JSON property names map
    //    to each TeamStatistic field, in this order:
    //      0 → "teamId"
    //      1 → "statistics"
    //      2 → "team"
    private val options = JsonReader.Options.of("teamId", "statistics", "team")

    // 2. Adapters for each Kotlin property:

    //    • teamId: String
    private val teamIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "teamId")

    //    • statistics: List<StatisticModel>
    private val statisticsAdapter: JsonAdapter<List<StatisticModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, StatisticModel::class.java),
            emptySet(),
            "statistics"
        )

    //    • team: Team? (nullable)
    private val teamAdapter: JsonAdapter<Team> =
        moshi.adapter(Team::class.java, emptySet(), "team")

    // 3. fromJson: parse JSON → TeamStatistic
    override fun fromJson(reader: JsonReader): TeamStatistic {
        // start object
        reader.beginObject()
        // A null here means the key has not been seen yet. The required fields are checked only
        // after endObject.
        var teamId:   String?              = null
        var statistics: List<StatisticModel>? = null
        var teamRef:  Team?                = null

        // read loop
        while (reader.hasNext()) {
            // selectName(...) gives you an index into options or -1
            when (reader.selectName(options)) {
                0 -> teamId     = teamIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teamId", "teamId", reader)

                1 -> statistics = statisticsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statistics", "statistics", reader)

                // Unlike the other fields, a null result is kept because team is nullable. If the
                // key is absent, teamRef also stays null.
                2 -> teamRef    = teamAdapter.fromJson(reader)
                -1 -> {
                    // unknown property → skip its name & value
                    reader.skipName()
                    // An unmatched name is still unread after selectName, so skipName must come
                    // before skipValue.
                    reader.skipValue()
                }
            }
        }

        // end object
        reader.endObject()

        // 4. check required fields and construct
        val tId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader)
        // A missing key fails here with JsonDataException naming the property. An explicit null
        // has already failed inside the loop.
        val stats = statistics ?: throw Util.missingProperty("statistics", "statistics", reader)

        return TeamStatistic(
            teamId     = tId,
            statistics = stats,
            team       = teamRef
        )
    }

    // 5. toJson: serialize TeamStatistic → JSON
    override fun toJson(writer: JsonWriter, value: TeamStatistic?) {
        if (value == null) {
            // Wrapping the adapter in nullSafe() handles null values before this check is reached.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // start object
        writer.beginObject()

        // "teamId" field
        writer.name("teamId")
        teamIdAdapter.toJson(writer, value.teamId)

        // "statistics" field
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value.statistics)

        // "team" field
        writer.name("team")
        teamAdapter.toJson(writer, value.team)

        // end object
        writer.endObject()
    }

    // 6. toString for readability/debugging
    override fun toString(): String =
        buildString(35) { append("GeneratedJsonAdapter(TeamStatistic)") }
}
