/*
 * Reads and writes the three JSON members of AggregatedWinner, each of which may be null or
 * absent. One String adapter is shared by score and winning_reason_desc. The Int adapter uses the
 * boxed type, so a JSON null yields null instead of failing. Unknown members are skipped. toJson
 * writes all three names in a fixed order and leaves slotId out.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AggregatedWinnerJsonAdapter(moshi: Moshi) : JsonAdapter<AggregatedWinner>() {
    private val options = JsonReader.Options.of("team_id", "score", "winning_reason_desc")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "teamId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "score")

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(AggregatedWinner)") }

    override fun fromJson(reader: JsonReader): AggregatedWinner {
        var teamId: Int? = null
        var score: String? = null
        var winningReasonDesc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A number such as 3 gives teamId 3, while null or an absent key leaves teamId
                // null.
                0 -> teamId = nullableIntAdapter.fromJson(reader)
                1 -> score = nullableStringAdapter.fromJson(reader)
                2 -> winningReasonDesc = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // slotId is transient: never read, so its default applies.
        return AggregatedWinner(teamId = teamId, score = score, winningReasonDesc = winningReasonDesc)
    }

    /**
     * The write mirrors the read, so a value round-trips through fromJson except for slotId, which
     * is never written and so comes back as 0.
     */
    override fun toJson(writer: JsonWriter, value_: AggregatedWinner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("team_id")
        nullableIntAdapter.toJson(writer, value_.teamId)
        writer.name("score")
        nullableStringAdapter.toJson(writer, value_.score)
        writer.name("winning_reason_desc")
        nullableStringAdapter.toJson(writer, value_.winningReasonDesc)
        writer.endObject()
    }
}
