/*
 * Converts CompetitionStructure to and from a JSON object, handing each of its four properties to
 * an adapter Moshi supplies at construction. fromJson walks the keys once, matches each against
 * the options table and keeps values in locals until the object closes, and only then checks that
 * competition and season were seen. toJson writes the four keys in a fixed order and rejects a
 * null model outright.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.match.model.Competition
import com.bradara.android.core.api.match.model.MatchDay
import com.bradara.android.core.api.match.model.Round

class CompetitionStructureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompetitionStructure>() {
    /**
     * The indices here are what selectName returns, so their order must match the 0 to 3 branches
     * in fromJson; reordering one without the other assigns values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competition", "matchdays",
        "rounds", "season")

    private val competitionAdapter: JsonAdapter<Competition> = moshi.adapter(Competition::class.java,
        emptySet(), "competition")

    private val nullableListOfMatchDayAdapter: JsonAdapter<List<MatchDay>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MatchDay::class.java), emptySet(),
        "matchdays")

    private val nullableListOfRoundAdapter: JsonAdapter<List<Round>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Round::class.java), emptySet(),
        "rounds")

    private val seasonAdapter: JsonAdapter<Season> = moshi.adapter(Season::class.java, emptySet(),
        "season")

    override fun toString(): String = "GeneratedJsonAdapter(CompetitionStructure)"

    override fun fromJson(reader: JsonReader): CompetitionStructure {
        var competition: Competition? = null
        var matchdays: List<MatchDay>? = null
        var rounds: List<Round>? = null
        var season: Season? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for competition fails here at once, while an absent key is
                // only caught after the loop, so the two cases raise different errors.
                0 -> competition = competitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competition",
                    "competition", reader)
                // Both an absent key and an explicit null leave matchdays null, and a repeated key
                // simply overwrites the earlier value.
                1 -> matchdays = nullableListOfMatchDayAdapter.fromJson(reader)
                2 -> rounds = nullableListOfRoundAdapter.fromJson(reader)
                3 -> season = seasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("season",
                    "season", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"competition": {...}, "season": {...}} the model is built with matchdays and
        // rounds both null.
        return CompetitionStructure(
            competition = competition ?: throw Util.missingProperty("competition", "competition",
                    reader),
            matchdays = matchdays,
            rounds = rounds,
            season = season ?: throw Util.missingProperty("season", "season", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompetitionStructure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competition")
        competitionAdapter.toJson(writer, value_.competition)
        writer.name("matchdays")
        nullableListOfMatchDayAdapter.toJson(writer, value_.matchdays)
        writer.name("rounds")
        nullableListOfRoundAdapter.toJson(writer, value_.rounds)
        writer.name("season")
        seasonAdapter.toJson(writer, value_.season)
        writer.endObject()
    }
}
