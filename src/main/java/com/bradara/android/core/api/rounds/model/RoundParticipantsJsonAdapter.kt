/*
 * Converts RoundParticipants to and from JSON. The round and teams fields go through adapters that
 * are taken from Moshi once, at construction. Reading walks the object once and matches each name
 * against a prebuilt options table, then builds the result after endObject. Writing always emits
 * both fields, and teams is written as null when it is absent.
 */
package com.bradara.android.core.api.rounds.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.api.competition.models.Team
import java.util.Objects

internal class RoundParticipantsJsonAdapter(moshi: Moshi) : JsonAdapter<RoundParticipants>() {
    /**
     * selectName returns 0 for "round" and 1 for "teams", and the when branches below depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("round", "teams")
    private val roundAdapter: JsonAdapter<Round> = moshi.adapter(Round::class.java, emptySet(), "round")
    private val nullableListOfTeamAdapter: JsonAdapter<List<Team>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Team::class.java), emptySet(), "teams")

    override fun fromJson(reader: JsonReader): RoundParticipants {
        var round: Round? = null
        var teams: List<Team>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    round = this.roundAdapter.fromJson(reader)
                    // An explicit JSON null for round fails at once. A missing round fails only
                    // after the whole object has been read.
                    if (round == null) {
                        throw Util.unexpectedNull("round", "round", reader)
                    }
                }
                1 -> {
                    // teams may be null or missing. If a key repeats, the later value overwrites
                    // the earlier one.
                    teams = this.nullableListOfTeamAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // property.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoundParticipants(
            round ?: throw Util.missingProperty("round", "round", reader),
            teams
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoundParticipants?) {
        // A null value throws here, so callers that need to write nulls must wrap the adapter in
        // nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // This cast lets the fields below be read without further null checks.
        value_ as RoundParticipants
        writer.beginObject()
        writer.name("round")
        this.roundAdapter.toJson(writer, value_.round)
        writer.name("teams")
        this.nullableListOfTeamAdapter.toJson(writer, value_.teams)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RoundParticipants)"
    }
}
