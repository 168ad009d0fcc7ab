/*
 * Converts a player's team between JSON and [PlayerRanking.Team]. A team has a required string id,
 * an optional code and two optional string maps. Strings go through Moshi's string adapter, which
 * is looked up once as non-null for id and once as nullable for code, and both maps share one map
 * adapter. fromJson gathers the four keys in any order and resolves the required id only after the
 * object is closed.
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
 * Reads and writes [PlayerRanking.Team] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRanking_TeamJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Team>() {
    /**
     * The when branches use these indexes: 0 for id, 1 for code, 2 for nameMap and 3 for logoMap.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "nameMap", "logoMap")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * This adapter serves both nameMap and logoMap, so each must be an object whose values are
     * JSON strings.
     */
    private val adapterMapStringStringNullable: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "nameMap")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Team)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Team {
        var id: String? = null
        var code: String? = null
        var codeSet = false
        var nameMap: Map<String, String>? = null
        var nameMapSet = false
        var logoMap: Map<String, String>? = null
        var logoMapSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id throws with the JSON path, and a missing id throws after endObject.
                0 -> id = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    // code and both maps keep a null as read, and a duplicate key overwrites the
                    // earlier value.
                    code = adapterStringNullable.fromJson(reader)
                    codeSet = true
                }
                2 -> {
                    nameMap = adapterMapStringStringNullable.fromJson(reader)
                    nameMapSet = true
                }
                3 -> {
                    logoMap = adapterMapStringStringNullable.fromJson(reader)
                    logoMapSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"t1","logoMap":{}} gives code = null, nameMap = null and an empty
        // logoMap.
        return PlayerRanking.Team(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            code = if (codeSet) code else null,
            nameMap = if (nameMapSet) nameMap else null,
            logoMap = if (logoMapSet) logoMap else null,
        )
    }

    /**
     * All four keys are written in the order of the options list. A null code or map reaches the
     * writer as a JSON null and may be dropped under its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Team?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        adapterString.toJson(writer, value_.id)
        writer.name("code")
        adapterStringNullable.toJson(writer, value_.code)
        writer.name("nameMap")
        adapterMapStringStringNullable.toJson(writer, value_.nameMap)
        writer.name("logoMap")
        adapterMapStringStringNullable.toJson(writer, value_.logoMap)
        writer.endObject()
    }
}
