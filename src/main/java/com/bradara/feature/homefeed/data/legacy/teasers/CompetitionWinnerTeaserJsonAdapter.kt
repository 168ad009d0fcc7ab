/*
 * Reads and writes CompetitionWinnerTeaser JSON with Moshi. fromJson matches keys by their
 * position in options, skips unknown ones, builds the teaser from winner and then sets
 * competitionId and id on it. toJson writes winner, competitionId and id in that order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompetitionWinnerTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionWinnerTeaser>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers in fromJson; reordering this list without
     * changing the branches would decode values under the wrong keys.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("winner", "competitionId", "id")

    val winnerAdapter: JsonAdapter<TeamTeaser> =
        moshi.adapter<TeamTeaser>(
            TeamTeaser::class.java,
            emptySet(),
            "winner",
        )

    val competitionIdAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "competitionId",
        )

    val idAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "id",
        )

    override fun fromJson(reader: JsonReader): CompetitionWinnerTeaser? {
        var winner: TeamTeaser? = null
        var competitionId: String? = null
        // Set whenever a competitionId key is seen, even with a null value. So
        // {"competitionId":null} clears the teaser's value, but leaving the key out keeps it.
        var idSet = false
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null winner throws here; a missing winner throws after the loop.
                    winner = this.winnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "winner",
                        "winner",
                        reader,
                    )
                }

                1 -> {
                    competitionId = this.competitionIdAdapter.fromJson(reader)
                    idSet = true
                }

                2 -> {
                    // A null id is refused, while an absent id leaves the teaser with the id it
                    // was built with.
                    id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        if (winner == null) {
            throw Util.missingProperty("winner", "winner", reader)
        }
        val roundGeneratedKotlinJsonAdapter = CompetitionWinnerTeaser(winner)
        if (idSet) roundGeneratedKotlinJsonAdapter.competitionId = competitionId
        if (id == null) id = roundGeneratedKotlinJsonAdapter.id
        roundGeneratedKotlinJsonAdapter.id = id
        return roundGeneratedKotlinJsonAdapter
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionWinnerTeaser?) {
        if (value_ == null) {
            // Writing a null teaser throws; wrapping the adapter with nullSafe() emits JSON null
            // instead.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("winner")
        this.winnerAdapter.toJson(writer, value_.winner)
        writer.name("competitionId")
        this.competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("id")
        this.idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 45 matches the fixed name's length.
        return buildString(45) { append("GeneratedJsonAdapter(CompetitionWinnerTeaser)") }
    }
}
