/*
 * Converts a phrase, which holds only a text map keyed by string, between JSON and
 * [PlayerRanking.Phrase]. The map is read by Moshi's map adapter for String keys and values, so
 * every value in it must be a JSON string. The object itself has no required field.
 */
package com.bradara.feature.playerranking.api.models

import com.bradara.android.core.api.playerranking.models.Badges
import com.bradara.feature.common.datamodels.general.PositionData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [PlayerRanking.Phrase] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRanking_PhraseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Phrase>() {
    private val options: JsonReader.Options = JsonReader.Options.of("textMap")

    /**
     * The adapter is built from a parameterized Map<String, String> type, because the Map class
     * alone carries no element types at runtime.
     */
    private val adapterMapStringStringNullable: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "textMap")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Phrase)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Phrase {
        var textMap: Map<String, String>? = null
        var textMapSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null map is kept as null, while {} gives an empty map rather than null.
                    textMap = adapterMapStringStringNullable.fromJson(reader)
                    textMapSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing textMap and textMap: null both give a Phrase whose textMap is null.
        return PlayerRanking.Phrase(
            textMap = if (textMapSet) textMap else null,
        )
    }

    /**
     * The map is written as a nested object, and a null map goes to the writer as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Phrase?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textMap")
        adapterMapStringStringNullable.toJson(writer, value_.textMap)
        writer.endObject()
    }
}
