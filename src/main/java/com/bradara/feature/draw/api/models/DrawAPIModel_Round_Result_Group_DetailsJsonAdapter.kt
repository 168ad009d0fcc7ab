/*
 * Converts the details of a result group to and from JSON. The details have three optional parts:
 * league, translations and phase. Each key has its own nullable adapter from Moshi, so every field
 * may be absent or null. fromJson never throws for a missing key; an empty object {} yields
 * details with all three fields null. league and translations use the same types as the pot
 * models.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_Result_Group_DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DrawAPIModel.Round.Result.Group.Details>() {

    private val options = JsonReader.Options.of("league", "translations", "phase")
    /**
     * The pot's League type is reused for the group's league.
     */
    private val nullableLeagueAdapter: JsonAdapter<DrawAPIModel.Round.Pot.League?> =
        moshi.adapter(DrawAPIModel.Round.Pot.League::class.java, emptySet(), "league")
    private val nullableTranslationsAdapter: JsonAdapter<DrawAPIModel.Round.Pot.Translations?> =
        moshi.adapter(DrawAPIModel.Round.Pot.Translations::class.java, emptySet(), "translations")
    private val nullablePhaseAdapter: JsonAdapter<DrawAPIModel.Round.Result.Group.Phase?> =
        moshi.adapter(DrawAPIModel.Round.Result.Group.Phase::class.java, emptySet(), "phase")

    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.Result.Group.Details)"

    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Result.Group.Details {
        var league: DrawAPIModel.Round.Pot.League? = null
        var translations: DrawAPIModel.Round.Pot.Translations? = null
        var phase: DrawAPIModel.Round.Result.Group.Phase? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys other than the three options are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // For league, translations and phase alike, a JSON null and a missing key both
                // give null.
                0 -> league = nullableLeagueAdapter.fromJson(reader)
                1 -> translations = nullableTranslationsAdapter.fromJson(reader)
                2 -> phase = nullablePhaseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DrawAPIModel.Round.Result.Group.Details(
            league = league,
            translations = translations,
            phase = phase
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Result.Group.Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("league")
        // Null parts are written as a name and null; with serializeNulls off, the writer leaves
        // both out.
        nullableLeagueAdapter.toJson(writer, value_.league)
        writer.name("translations")
        nullableTranslationsAdapter.toJson(writer, value_.translations)
        writer.name("phase")
        nullablePhaseAdapter.toJson(writer, value_.phase)
        writer.endObject()
    }
}
