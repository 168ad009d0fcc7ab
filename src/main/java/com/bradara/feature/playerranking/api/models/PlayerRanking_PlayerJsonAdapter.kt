/*
 * Converts a ranked player between JSON and [PlayerRanking.Player]; only playerId is required. The
 * four name and translation maps share one map adapter, while position, team and the context list
 * each go to the Moshi adapter for their own type. fromJson fills one local per key, plus a flag
 * for each optional one, and builds the player after endObject, where the missing-field checks and
 * defaults are applied. toJson writes all eight keys in the order of the options list.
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
 * Reads and writes [PlayerRanking.Player] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRanking_PlayerJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Player>() {
    /**
     * The index of each name in this list is its branch number in fromJson, from 0 for playerId to
     * 7 for contexts. Reordering the names without changing the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playerId", "nameMap", "shortNameMap", "countryTranslations", "primaryPosition", "positionNameMap", "team", "contexts")

    private val adapterString: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "playerId")

    /**
     * This adapter is shared by nameMap, shortNameMap, countryTranslations and positionNameMap.
     */
    private val adapterMapStringStringNullable: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "nameMap")

    private val adapterPositionDataPositionNullable: JsonAdapter<PositionData.Position?> =
        moshi.adapter(PositionData.Position::class.java, emptySet(), "primaryPosition")

    private val adapterTeamNullable: JsonAdapter<PlayerRanking.Team?> =
        moshi.adapter(PlayerRanking.Team::class.java, emptySet(), "team")

    /**
     * The list type is non-null, so a JSON null for contexts is rejected below. Each element is
     * read by the Context adapter, which applies its own required fields.
     */
    private val adapterListContext: JsonAdapter<List<PlayerRanking.Context>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerRanking.Context::class.java), emptySet(), "contexts")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Player)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Player {
        var playerId: String? = null
        var nameMap: Map<String, String>? = null
        var nameMapSet = false
        var shortNameMap: Map<String, String>? = null
        var shortNameMapSet = false
        var countryTranslations: Map<String, String>? = null
        var countryTranslationsSet = false
        var primaryPosition: PositionData.Position? = null
        var primaryPositionSet = false
        var positionNameMap: Map<String, String>? = null
        var positionNameMapSet = false
        var team: PlayerRanking.Team? = null
        var teamSet = false
        var contexts: List<PlayerRanking.Context>? = null
        var contextsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null playerId throws here with the JSON path, and a missing playerId throws
                // after endObject.
                0 -> playerId = adapterString.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "playerId", reader)
                1 -> {
                    // The optional maps keep whatever the JSON held, including null. If a key
                    // repeats, the last value is kept.
                    nameMap = adapterMapStringStringNullable.fromJson(reader)
                    nameMapSet = true
                }
                2 -> {
                    shortNameMap = adapterMapStringStringNullable.fromJson(reader)
                    shortNameMapSet = true
                }
                3 -> {
                    countryTranslations = adapterMapStringStringNullable.fromJson(reader)
                    countryTranslationsSet = true
                }
                4 -> {
                    primaryPosition = adapterPositionDataPositionNullable.fromJson(reader)
                    primaryPositionSet = true
                }
                5 -> {
                    positionNameMap = adapterMapStringStringNullable.fromJson(reader)
                    positionNameMapSet = true
                }
                6 -> {
                    team = adapterTeamNullable.fromJson(reader)
                    teamSet = true
                }
                7 -> {
                    // contexts: null fails here, even though a missing contexts key is accepted.
                    contexts = adapterListContext.fromJson(reader) ?: throw Util.unexpectedNull("contexts", "contexts", reader)
                    contextsSet = true
                }
                -1 -> {
                    // Unknown keys, including any field the model lacks, are skipped together with
                    // their nested values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"playerId":"p9"} builds a player whose five optional fields are all null
        // and whose contexts is emptyList(). Adding "contexts":null makes the read throw instead.
        return PlayerRanking.Player(
            playerId = playerId ?: throw Util.missingProperty("playerId", "playerId", reader),
            nameMap = if (nameMapSet) nameMap else null,
            shortNameMap = if (shortNameMapSet) shortNameMap else null,
            countryTranslations = if (countryTranslationsSet) countryTranslations else null,
            primaryPosition = if (primaryPositionSet) primaryPosition else null,
            positionNameMap = if (positionNameMapSet) positionNameMap else null,
            team = if (teamSet) team else null,
            contexts = contexts ?: emptyList(),
        )
    }

    /**
     * Fields are written in the order of the options list. Nullable fields are handed to their
     * adapters as null, and the writer's serializeNulls setting decides whether those pairs
     * appear.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Player?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playerId")
        adapterString.toJson(writer, value_.playerId)
        writer.name("nameMap")
        adapterMapStringStringNullable.toJson(writer, value_.nameMap)
        writer.name("shortNameMap")
        adapterMapStringStringNullable.toJson(writer, value_.shortNameMap)
        writer.name("countryTranslations")
        adapterMapStringStringNullable.toJson(writer, value_.countryTranslations)
        writer.name("primaryPosition")
        adapterPositionDataPositionNullable.toJson(writer, value_.primaryPosition)
        writer.name("positionNameMap")
        adapterMapStringStringNullable.toJson(writer, value_.positionNameMap)
        writer.name("team")
        adapterTeamNullable.toJson(writer, value_.team)
        writer.name("contexts")
        // An empty contexts list is written as [], so reading this output back gives an empty list
        // either way.
        adapterListContext.toJson(writer, value_.contexts)
        writer.endObject()
    }
}
