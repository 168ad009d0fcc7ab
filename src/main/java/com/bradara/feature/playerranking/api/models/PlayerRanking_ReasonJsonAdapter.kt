/*
 * Converts the reason behind a rank, an optional phrase plus a list of statistics, between JSON
 * and [PlayerRanking.Reason]. Nothing here is required: the phrase may be null or absent, and a
 * missing statistics list becomes empty. As a result, {} reads as a reason with no phrase and no
 * statistics. Each statistic is read by the Moshi adapter for RankStatistic, whose own rules apply
 * to every element.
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
 * Reads and writes [PlayerRanking.Reason] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class PlayerRanking_ReasonJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerRanking.Reason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phrase", "rankStatistics")

    private val adapterPhraseNullable: JsonAdapter<PlayerRanking.Phrase?> =
        moshi.adapter(PlayerRanking.Phrase::class.java, emptySet(), "phrase")

    /**
     * The adapter is built from a parameterized List type, so each element goes to the
     * RankStatistic adapter.
     */
    private val adapterListRankStatistic: JsonAdapter<List<PlayerRanking.RankStatistic>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayerRanking.RankStatistic::class.java), emptySet(), "rankStatistics")

    override fun toString(): String = "GeneratedJsonAdapter(PlayerRanking.Reason)"

    override fun fromJson(reader: JsonReader): PlayerRanking.Reason {
        var phrase: PlayerRanking.Phrase? = null
        var phraseSet = false
        var rankStatistics: List<PlayerRanking.RankStatistic>? = null
        var rankStatisticsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the phrase key repeats, the last value is kept, including a null.
                    phrase = adapterPhraseNullable.fromJson(reader)
                    phraseSet = true
                }
                1 -> {
                    // rankStatistics: null fails here, although leaving the key out is accepted.
                    rankStatistics = adapterListRankStatistic.fromJson(reader) ?: throw Util.unexpectedNull("rankStatistics", "rankStatistics", reader)
                    rankStatisticsSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"phrase":null,"rankStatistics":[]} and {} both give phrase = null and an
        // empty list.
        return PlayerRanking.Reason(
            phrase = if (phraseSet) phrase else null,
            rankStatistics = rankStatistics ?: emptyList(),
        )
    }

    /**
     * Writes phrase and then rankStatistics; an empty list is written as [].
     */
    override fun toJson(writer: JsonWriter, value_: PlayerRanking.Reason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phrase")
        adapterPhraseNullable.toJson(writer, value_.phrase)
        writer.name("rankStatistics")
        adapterListRankStatistic.toJson(writer, value_.rankStatistics)
        writer.endObject()
    }
}
