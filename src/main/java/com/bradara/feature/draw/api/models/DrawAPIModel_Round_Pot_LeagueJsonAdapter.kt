/*
 * Converts a pot's League to and from a JSON object with two required keys, the string id and its
 * translations. fromJson skips unknown keys and throws on a null or absent value for either key;
 * toJson writes both keys.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_Pot_LeagueJsonAdapter(moshi: Moshi) : JsonAdapter<DrawAPIModel.Round.Pot.League>() {

    /**
     * Index 0 is id and 1 is translations, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of("id", "translations")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val leagueTranslationsAdapter: JsonAdapter<DrawAPIModel.Round.Pot.League.LeagueTranslations> =
        moshi.adapter(DrawAPIModel.Round.Pot.League.LeagueTranslations::class.java, emptySet(), "translations")

    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.Pot.League)"

    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot.League {
        var id: String? = null
        var translations: DrawAPIModel.Round.Pot.League.LeagueTranslations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws here at the key; an absent key is caught only after
                // endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> translations = leagueTranslationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
            }
        }
        reader.endObject()
        // For {"id":"x","translations":{"names":{}}} the League has id "x"; {"id":"x"} throws a
        // missing-property error for translations.
        return DrawAPIModel.Round.Pot.League(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader)
        )
    }

    /**
     * Writing a null League throws here, so a nullable one must go through a nullSafe-wrapped
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Pot.League?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("translations")
        leagueTranslationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}
