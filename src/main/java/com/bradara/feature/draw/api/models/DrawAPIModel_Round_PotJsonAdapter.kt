/*
 * Converts a draw round's Pot to and from JSON. fromJson reads each known key into a nullable
 * local and skips unknown keys, then builds the Pot after the object closes. order, translations
 * and teamIds must be present and non-null, while league and teams may be null or absent. The
 * nested adapters are fetched from the Moshi instance once, at construction.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_PotJsonAdapter(moshi: Moshi) : JsonAdapter<DrawAPIModel.Round.Pot>() {

    /**
     * The option index is the branch number in fromJson: 0 order, 1 league, 2 translations, 3
     * teamIds, 4 teams.
     */
    private val options = JsonReader.Options.of("order", "league", "translations", "teamIds", "teams")
    /**
     * The primitive int type is looked up, so a JSON null or a non-integer number for order fails
     * rather than yielding a value.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")
    private val nullableLeagueAdapter: JsonAdapter<DrawAPIModel.Round.Pot.League?> =
        moshi.adapter(DrawAPIModel.Round.Pot.League::class.java, emptySet(), "league")
    private val translationsAdapter: JsonAdapter<DrawAPIModel.Round.Pot.Translations> =
        moshi.adapter(DrawAPIModel.Round.Pot.Translations::class.java, emptySet(), "translations")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "teamIds")
    private val nullableListOfTeamAdapter: JsonAdapter<List<DrawAPIModel.Round.Pot.Team>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawAPIModel.Round.Pot.Team::class.java), emptySet(), "teams")

    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.Pot)"

    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot {
        var order: Int? = null
        var league: DrawAPIModel.Round.Pot.League? = null
        var translations: DrawAPIModel.Round.Pot.Translations? = null
        var teamIds: List<String>? = null
        var teams: List<DrawAPIModel.Round.Pot.Team>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                // There is no null check for league, so an explicit null simply leaves it null. A
                // later duplicate key overwrites an earlier value, null included.
                1 -> league = nullableLeagueAdapter.fromJson(reader)
                2 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                3 -> teamIds = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamIds", "teamIds", reader)
                4 -> teams = nullableListOfTeamAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"order":1,"translations":{"map":{}},"teamIds":[]} the Pot has order 1, no league
        // and null teams; leaving out teamIds throws a missing-property error instead.
        return DrawAPIModel.Round.Pot(
            order = order ?: throw Util.missingProperty("order", "order", reader),
            league = league,
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
            teamIds = teamIds ?: throw Util.missingProperty("teamIds", "teamIds", reader),
            teams = teams
        )
    }

    /**
     * Every key is written, league and teams too. A null one goes through its null-safe adapter as
     * a null value, which the writer drops with its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Pot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("league")
        nullableLeagueAdapter.toJson(writer, value_.league)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("teamIds")
        listOfStringAdapter.toJson(writer, value_.teamIds)
        writer.name("teams")
        nullableListOfTeamAdapter.toJson(writer, value_.teams)
        writer.endObject()
    }
}
