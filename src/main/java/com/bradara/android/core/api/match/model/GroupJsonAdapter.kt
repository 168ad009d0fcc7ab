/*
 * Reads and writes Group as a JSON object through Moshi, handing each field to a sub-adapter that
 * is taken from the Moshi instance once, at construction. fromJson collects fields into nullable
 * locals in any key order and builds Group only after endObject. Because of this, an explicit null
 * and a missing key fail at different points. toJson writes all five keys in a fixed order and
 * writes the league key even when league is null.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Group>() {
    /**
     * The index of each name here is the number matched by the when branches in fromJson.
     * Reordering this list without renumbering those branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "competitionId", "roundId", "league", "translations")

    /**
     * A single String adapter serves id, competitionId and roundId; the "id" argument is only a
     * label for that adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableLeagueAdapter: JsonAdapter<League?> = moshi.adapter(League::class.java,
            emptySet(), "league")

    private val translationsAdapter: JsonAdapter<Group.Translations> =
            moshi.adapter(Group.Translations::class.java, emptySet(), "translations")

    override fun toString(): String = "GeneratedJsonAdapter(Group)"

    override fun fromJson(reader: JsonReader): Group {
        var id: String? = null
        var competitionId: String? = null
        var roundId: String? = null
        var league: League? = null
        var translations: Group.Translations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so an extra key such as "stage"
            // goes to the skip branch.
            when (reader.selectName(options)) {
                // A key that is present but null fails at once, before the missing-property checks
                // below are reached.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                1 -> competitionId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("competitionId", "competitionId", reader)

                2 -> roundId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId",
                    "roundId", reader)

                // league accepts an explicit null and stays null when the key is absent, so it has
                // no missing-property check.
                3 -> league = nullableLeagueAdapter.fromJson(reader)
                4 -> translations = translationsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("translations", "translations", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field that never appeared fails here, checked in argument order. For
        // example, an object with only id and translations throws for competitionId first.
        return Group(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                competitionId = competitionId ?: throw Util.missingProperty("competitionId",
                    "competitionId", reader),
                roundId = roundId ?: throw Util.missingProperty("roundId", "roundId", reader),
                league = league,
                translations = translations ?: throw Util.missingProperty("translations",
                    "translations", reader)
        )
    }

    /**
     * Null is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("competitionId")
        stringAdapter.toJson(writer, value_.competitionId)
        writer.name("roundId")
        stringAdapter.toJson(writer, value_.roundId)
        writer.name("league")
        nullableLeagueAdapter.toJson(writer, value_.league)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}
