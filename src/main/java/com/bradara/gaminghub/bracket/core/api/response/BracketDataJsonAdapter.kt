/*
 * Reads and writes BracketData as JSON by handing each of its three fields to a Moshi adapter
 * built once in the constructor. fromJson walks the object key by key, keeps the last value seen
 * for each known key and skips unknown keys. It builds BracketData only after the closing brace,
 * and fails if any field is null or absent.
 */
package com.bradara.gaminghub.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.gaminghub.bracket.core.model.Season
import com.bradara.gaminghub.bracket.core.model.Team

internal class BracketDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BracketData>() {
    /**
     * Indices 0, 1 and 2 here are the branches matched in fromJson, so this order must stay in
     * step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bracket", "teams", "season")

    private val bracketAdapter: JsonAdapter<Bracket> = moshi.adapter(Bracket::class.java,
        emptySet(), "bracket")

    private val listOfTeamAdapter: JsonAdapter<List<Team>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Team::class.java),
            emptySet(), "teams")

    private val seasonAdapter: JsonAdapter<Season> = moshi.adapter(Season::class.java, emptySet(),
            "season")

    /**
     * Capacity 33 is the length of GeneratedJsonAdapter(BracketData): 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BracketData").append(')')
    }
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun fromJson(reader: JsonReader): BracketData {
        var bracket: Bracket? = null
        var teams: List<Team>? = null
        var season: Season? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull instead of leaving the field unset.
                0 -> bracket = bracketAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bracket", "bracket", reader)
                1 -> teams = listOfTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "teams", "teams", reader)
                2 -> season = seasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("season",
                        "season", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null, which throws missingProperty here; for
        // example, an object with only bracket and teams fails on season.
        return BracketData(
                bracket = bracket ?: throw Util.missingProperty("bracket", "bracket", reader),
                teams = teams ?: throw Util.missingProperty("teams", "teams", reader),
                season = season ?: throw Util.missingProperty("season", "season", reader)
        )
    }

    /**
     * Always writes bracket, teams and season in that order; a null BracketData is rejected rather
     * than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BracketData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bracket")
        bracketAdapter.toJson(writer, value_.bracket)
        writer.name("teams")
        listOfTeamAdapter.toJson(writer, value_.teams)
        writer.name("season")
        seasonAdapter.toJson(writer, value_.season)
        writer.endObject()
    }
}
