/*
 * Moshi adapter for PlayerStatistic that reads one JSON object key by key and builds the data
 * class only after the closing brace. playerId and statistics are required and may not be null.
 * player, team and rank are optional, and an absent key or a JSON null both leave them null. The
 * nested player, team and statistic values are handled by adapters looked up from the same Moshi
 * instance.
 */
package com.bradara.feature.stats.player.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.stats.common.models.StatisticModel

class PlayerStatisticJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlayerStatistic>() {

    private val options: JsonReader.Options = JsonReader.Options.of("playerId", "statistics", "player", "team", "rank")

    private val playerIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "playerId")

    private val statisticsAdapter: JsonAdapter<List<StatisticModel>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, StatisticModel::class.java),
        emptySet<Annotation>(),
        "statistics"
    )

    private val playerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java, emptySet<Annotation>(), "player")

    private val teamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet<Annotation>(), "team")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null,
     * so a null rank reads as null instead of failing.
     */
    private val rankAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "rank")

    override fun fromJson(reader: JsonReader): PlayerStatistic {
        // Each local stays null until its key is read, so after the loop a null playerId or
        // statistics means that key never appeared.
        var playerId: String? = null
        var statistics: List<StatisticModel>? = null
        var player: Player? = null
        var team: Team? = null
        var rank: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Branch numbers follow the key order in options; for example, a "team" key returns 3.
            when (reader.selectName(this.options)) {
                0 -> playerId = this.playerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playerId", "playerId", reader)
                1 -> statistics = this.statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics", "statistics", reader)
                // There is no null check here, so a missing or null player gives a null player,
                // and the comparator then treats the name as empty when it breaks ties.
                2 -> player = playerAdapter.fromJson(reader)
                3 -> team = teamAdapter.fromJson(reader)
                4 -> rank = rankAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, an object holding only playerId and statistics builds a statistic with
        // player, team and rank all null.
        return PlayerStatistic(
            playerId = playerId ?: throw Util.missingProperty("playerId", "playerId", reader),
            statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
            player = player,
            team = team,
            rank = rank
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlayerStatistic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("playerId")
        this.playerIdAdapter.toJson(writer, value_.playerId)

        writer.name("statistics")
        this.statisticsAdapter.toJson(writer, value_.statistics)

        writer.name("player")
        playerAdapter.toJson(writer, value_.player)

        writer.name("team")
        teamAdapter.toJson(writer, value_.team)

        writer.name("rank")
        rankAdapter.toJson(writer, value_.rank)

        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(PlayerStatistic)") }
}
