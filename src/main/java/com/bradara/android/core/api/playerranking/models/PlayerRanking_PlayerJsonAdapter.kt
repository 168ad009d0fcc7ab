/*
 * Converts PlayerRanking.Player to and from JSON by reading four keys into local variables, then
 * building the player once the object is closed. Nested objects go to the translations, team and
 * context-list adapters Moshi provides, so their own rules apply inside this read. Output always
 * carries all four keys in a fixed order.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PlayerRanking.Player. id, translations and team are required; context reads as empty when absent.
 */
class PlayerRanking_PlayerJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Player>() {

    /**
     * The position of each name is the number matched in fromJson: id 0, translations 1, team 2,
     * context 3. Reordering this list without the branches sends values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "translations", "team", "context")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val translationsAdapter: JsonAdapter<PlayerRanking.Translations> =
        moshi.adapter(PlayerRanking.Translations::class.java, emptySet(), "translations")

    private val teamAdapter: JsonAdapter<PlayerRanking.Team> =
        moshi.adapter(PlayerRanking.Team::class.java, emptySet(), "team")

    /**
     * Built from a parameterized List<PlayerContext> type, so each array element goes through the
     * PlayerContext adapter.
     */
    private val contextAdapter: JsonAdapter<List<PlayerRanking.PlayerContext>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerRanking.PlayerContext::class.java), emptySet(), "context")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Player)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Player {
        var id: String? = null
        var translations: PlayerRanking.Translations? = null
        var team: PlayerRanking.Team? = null
        var context: List<PlayerRanking.PlayerContext>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                2 -> team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
                // A JSON null here is stored as null and becomes an empty list below, the same as
                // an absent key, so the player always has a list to iterate.
                3 -> context = contextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with "id", "translations" and "team" but no "context" builds a
        // player with an empty context list. Dropping "team" instead fails here.
        return PlayerRanking.Player(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
            team = team ?: throw Util.missingProperty("team", "team", reader),
            context = context ?: emptyList()
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Player?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.name("context")
        contextAdapter.toJson(writer, value_.context)
        writer.endObject()
    }
}
