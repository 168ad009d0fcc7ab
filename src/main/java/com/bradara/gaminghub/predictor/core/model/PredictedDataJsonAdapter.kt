/*
 * Converts PredictedData to and from JSON. fromJson records in a bit mask which of the four keys
 * appeared. When all four appeared, it calls the primary constructor. Otherwise it reflectively
 * calls the constructor that Kotlin provides for default arguments, so that absent properties take
 * their declared defaults. That constructor is looked up once and then cached.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PredictedDataJsonAdapter(moshi: Moshi) : JsonAdapter<PredictedData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("home_team_score", "away_team_score", "team_id", "squad_id")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "homeTeamScore")

    @Volatile
    private var constructorRef: Constructor<PredictedData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PredictedData)"

    override fun fromJson(reader: JsonReader): PredictedData {
        reader.beginObject()

        var homeTeamScore: Int? = null
        var awayTeamScore: Int? = null
        var teamId: Int? = null
        var squadId: Int? = null
        var mask = -1  // Starts with all bits set; set off a bit each time we get a value

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    homeTeamScore = nullableIntAdapter.fromJson(reader)
                    // Bit 0 stands for home_team_score, and bits 1 to 3 stand for the other keys
                    // in option order. A repeated key clears the same bit again.
                    mask = mask and 1.inv()
                }

                1 -> {
                    awayTeamScore = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    teamId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    squadId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }

        reader.endObject()

        // The value -1 with its low four bits cleared is -16. Example: if only team_id is present,
        // only bit 2 is cleared, which gives -5, so the reflective path runs.
        if (mask == -16) { // All fields are set
            return PredictedData(
                homeTeamScore = homeTeamScore,
                awayTeamScore = awayTeamScore,
                teamId = teamId,
                playerId = squadId
            )
        }

        // The parameter types are the four boxed Ints, then an int mask and the marker type. These
        // must match the signature of the default-arguments constructor.
        val constructor = constructorRef ?: PredictedData::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Each bit still set in mask tells the constructor to use the default for that parameter.
        // The trailing null fills the marker slot.
        return constructor.newInstance(homeTeamScore, awayTeamScore, teamId, squadId, mask, null)
    }

    override fun toJson(writer: JsonWriter, predictedData: PredictedData?) {
        if (predictedData == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All four keys are written in a fixed order, whatever their values.
        writer.beginObject()

        writer.name("home_team_score")
        nullableIntAdapter.toJson(writer, predictedData.homeTeamScore)

        writer.name("away_team_score")
        nullableIntAdapter.toJson(writer, predictedData.awayTeamScore)

        writer.name("team_id")
        nullableIntAdapter.toJson(writer, predictedData.teamId)

        writer.name("squad_id")
        nullableIntAdapter.toJson(writer, predictedData.playerId)

        writer.endObject()
    }
}
