/*
 * Converts the league translations of a draw pot between JSON and the model. On reading, the
 * object's only known key is names, which holds a string-to-string map. On writing, that key is
 * written back. In both directions the map itself goes through the map adapter that Moshi builds
 * once, in the constructor.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_Pot_League_LeagueTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<DrawAPIModel.Round.Pot.League.LeagueTranslations>() {

    /**
     * selectName in fromJson returns 0 for names and -1 for any other key.
     */
    private val options = JsonReader.Options.of("names")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "names")

    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.Pot.League.LeagueTranslations)"

    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot.League.LeagueTranslations {
        var names: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so the reader stays on
                    // the next key. For example, x in {"names":{"en":"A"},"x":1} is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                // names is required and must not be null. A JSON null throws here. An absent key
                // throws missingProperty only after the object closes. If the key repeats, the
                // last value wins.
                0 -> names = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("names", "names", reader)
            }
        }
        reader.endObject()
        return DrawAPIModel.Round.Pot.League.LeagueTranslations(
            names = names ?: throw Util.missingProperty("names", "names", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Pot.League.LeagueTranslations?) {
        // A null model is rejected here; nullSafe() handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("names")
        mapOfStringStringAdapter.toJson(writer, value_.names)
        writer.endObject()
    }
}
