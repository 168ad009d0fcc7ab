/*
 * Maps a JSON object with five required keys to and from User, delegating the leaderboard, points
 * breakdown and predicted slot team list to adapters taken from the Moshi instance at
 * construction. fromJson collects each field into a nullable local as keys arrive in any order and
 * skips unknown keys. It builds User only after the object closes, so a missing key is reported
 * once reading ends, while an explicit null fails where it is read. toJson writes the keys in the
 * same order as options.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.bracket.core.model.PointsBreakdown
import com.bradara.gaminghub.bracket.core.model.PredictedSlotTeam
import com.bradara.gaminghub.bracket.core.model.SeasonLeaderboard

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    override fun toString(): String = "GeneratedJsonAdapter(User)"

    /**
     * This order fixes the indices selectName returns, and the when branches in fromJson rely on
     * it: "points_breakdown" is position 3, so inserting a name before it would send its value to
     * the wrong branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "username", "season_leaderboard" ,
        "points_breakdown","predicted_slot_teams"
    )

    /**
     * The third argument only names the field in errors Moshi raises if it cannot build the
     * adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

    private val seasonLeaderboardAdapter: JsonAdapter<SeasonLeaderboard> = moshi.adapter(
        SeasonLeaderboard::class.java,
        emptySet(),
        "seasonLeaderboard"
    )

    private val pointsBreakdownAdapter: JsonAdapter<PointsBreakdown> = moshi.adapter(
        PointsBreakdown::class.java,
        emptySet(),
        "pointsBreakdown"
    )

    private val listOfPredictedSlotTeamAdapter: JsonAdapter<List<PredictedSlotTeam>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PredictedSlotTeam::class.java),
        emptySet(),
        "predictedSlotTeams"
    )

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()

        // Null marks a key not yet seen, since an id of 0 or an empty username is a valid value
        // and cannot signal absence.
        var id: Int? = null
        var username: String? = null
        var seasonLeaderboard: SeasonLeaderboard? = null
        var pointsBreakdown: PointsBreakdown? = null
        var predictedSlotTeams: List<PredictedSlotTeam>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to put the reader on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    username = stringAdapter.fromJson(reader)
                    if (username == null) throw Util.unexpectedNull("username", "username", reader)
                }
                2 -> {
                    seasonLeaderboard = seasonLeaderboardAdapter.fromJson(reader)
                    if (seasonLeaderboard == null) throw Util.unexpectedNull("seasonLeaderboard", "season_leaderboard", reader)
                }
                3 -> {
                    pointsBreakdown = pointsBreakdownAdapter.fromJson(reader)
                    if (pointsBreakdown == null) throw Util.unexpectedNull("pointsBreakdown", "points_breakdown", reader)
                }
                4 -> {
                    // An empty array becomes an empty list; only JSON null is rejected.
                    predictedSlotTeams = listOfPredictedSlotTeamAdapter.fromJson(reader)
                    if (predictedSlotTeams == null) throw Util.unexpectedNull("predictedSlotTeams", "predicted_slot_teams", reader)
                }
            }
        }

        reader.endObject()
        return User(
            id ?: throw Util.missingProperty("id", "id", reader),
            username ?: throw Util.missingProperty("username", "username", reader),
            seasonLeaderboard ?: throw Util.missingProperty("seasonLeaderboard", "season_leaderboard", reader),
            pointsBreakdown ?: throw Util.missingProperty("pointsBreakdown", "points_breakdown", reader),
            predictedSlotTeams ?: throw Util.missingProperty("predictedSlotTeams", "predicted_slot_teams", reader)
        )
    }

    override fun toJson(writer: JsonWriter, user: User?) {
        if (user == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, user.id)
        writer.name("username")
        stringAdapter.toJson(writer, user.username)
        writer.name("season_leaderboard")
        seasonLeaderboardAdapter.toJson(writer, user.seasonLeaderboard)
        writer.name("points_breakdown")
        pointsBreakdownAdapter.toJson(writer, user.pointsBreakdown)
        writer.name("predicted_slot_teams")
        listOfPredictedSlotTeamAdapter.toJson(writer, user.predictedSlotTeams)
        writer.endObject()
    }
}
