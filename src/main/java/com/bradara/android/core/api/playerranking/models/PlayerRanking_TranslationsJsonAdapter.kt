/*
 * Converts PlayerRanking.Translations, two maps of string keys to translated strings, to and from
 * JSON. Neither key is required. The localized name and field-position getters on
 * PlayerRanking.Player read these maps once this adapter has produced them.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerRanking.Translations. name reads as empty when absent; fieldPosition may be absent.
 */
class PlayerRanking_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Translations>() {

    private val options: JsonReader.Options = JsonReader.Options.of("name", "fieldPosition")

    /**
     * Two adapters for the same Map<String, String> type, each marked nullable so a JSON null
     * reaches fromJson as null instead of failing.
     */
    private val nameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")

    private val fieldPositionAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "fieldPosition")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Translations)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Translations {
        var name: Map<String, String>? = null
        var fieldPosition: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                // Unlike name, fieldPosition gets no default here, so a JSON null or an absent key
                // leaves it null in the result.
                1 -> fieldPosition = fieldPositionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"fieldPosition": {"en": "Forward"}} gives an empty name map and that
        // one-entry fieldPosition. {"name": null} also gives an empty name map.
        return PlayerRanking.Translations(
            name = name ?: emptyMap(),
            fieldPosition = fieldPosition
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("fieldPosition")
        fieldPositionAdapter.toJson(writer, value_.fieldPosition)
        writer.endObject()
    }
}
