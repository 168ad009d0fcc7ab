/*
 * Reads and writes PlayerRanking JSON objects with Moshi, handing the name to a String adapter and
 * the rankings array to a list adapter whose PlayerStatistic elements come from the same Moshi
 * instance. Reading accepts keys in any order and ignores unknown ones, but both fields must be
 * present and non-null or it throws.
 */
package com.bradara.feature.stats.player.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlayerRankingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerRanking>() {
    /**
     * The index of each name here is what selectName returns in fromJson, so reordering these
     * names would change which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "rankings")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val rankingsAdapter: JsonAdapter<List<PlayerStatistic>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, PlayerStatistic::class.java), emptySet(), "rankings")

    override fun fromJson(reader: JsonReader): PlayerRanking {
        reader.beginObject()

        var name: String? = null

        var rankings: List<PlayerStatistic>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails at once as unexpectedNull, which is a separate
                    // error from an absent key; if the key repeats, the later value wins.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }

                1 -> {
                    rankings = rankingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankings", "rankings", reader)
                }
            }
        }

        reader.endObject()
        // For example, {"name":"Top"} with no rankings key gets here and throws missingProperty
        // for rankings.
        return PlayerRanking(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            rankings = rankings ?: throw Util.missingProperty("rankings", "rankings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerRanking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("rankings")
        rankingsAdapter.toJson(writer, value_.rankings)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PlayerRanking)") }
}
