/*
 * Converts a MostPopularPrediction to and from a JSON object with the keys team_id and standing,
 * both integers. Reading matches each key against a fixed options table, fills the two fields in
 * any order and skips unknown keys. Writing emits both keys in a fixed order.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MostPopularPredictionJsonAdapter(moshi: Moshi) : JsonAdapter<MostPopularPrediction>() {
    private val options = JsonReader.Options.of("team_id", "standing")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "teamId")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(MostPopularPrediction)") }

    override fun fromJson(reader: JsonReader): MostPopularPrediction {
        reader.beginObject()
        var teamId: Int? = null
        var standing: Int? = null
        while (reader.hasNext()) {
            // selectName gives the key's position in options (0 for team_id, 1 for standing) or -1
            // for an unknown key. For {"team_id":7,"standing":2,"extra":1} the extra pair is
            // skipped and the result is MostPopularPrediction(7, 2). A repeated key overwrites the
            // earlier value.
            val i = reader.selectName(options)
            if (i != -1) {
                if (i != 0) {
                    if (i != 1) continue
                    standing = intAdapter.fromJson(reader)
                    if (standing == null) throw Util.unexpectedNull("standing", "standing", reader)
                    continue
                }
                teamId = intAdapter.fromJson(reader)
                if (teamId == null) throw Util.unexpectedNull("teamId", "team_id", reader)
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is consumed, so a missing key fails
        // here. An explicit JSON null has already failed inside the loop.
        if (teamId == null) throw Util.missingProperty("teamId", "team_id", reader)
        val teamIdValue: Int = teamId
        if (standing == null) throw Util.missingProperty("standing", "standing", reader)
        val standingValue: Int = standing
        return MostPopularPrediction(teamIdValue, standingValue)
    }

    override fun toJson(writer: JsonWriter, prediction: MostPopularPrediction?) {
        if (prediction == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("team_id")
        intAdapter.toJson(writer, prediction.teamId)
        writer.name("standing")
        intAdapter.toJson(writer, prediction.standing)
        writer.endObject()
    }
}
