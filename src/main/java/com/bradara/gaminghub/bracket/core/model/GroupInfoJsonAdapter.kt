/*
 * Reads and writes GroupInfo: a group's id and link, plus up to three lists for the actual
 * outcome, the most popular predictions and the overall ranking. The constructor takes only id and
 * detailsLink, and the three lists are properties set after construction. fromJson keeps a flag
 * for each list so it assigns only the lists whose keys appeared. The two GroupInfoItem lists
 * share one list adapter, which uses whatever adapter Moshi has for GroupInfoItem for each row.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfo>() {
    private val options = JsonReader.Options.of("id", "details_link", "actual_outcome", "most_popular_prediction",
        "overall_teams_ranking")
    /**
     * id uses the primitive int adapter, so it must be a JSON number, and it is the only required
     * member.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "detailsLink")
    private val nullableListOfGroupInfoItemAdapter: JsonAdapter<List<GroupInfoItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupInfoItem::class.java), emptySet(),
            "actualOutcome")
    private val nullableListOfMostPopularPredictionAdapter: JsonAdapter<List<MostPopularPrediction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MostPopularPrediction::class.java), emptySet(),
            "mostPopularPrediction")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(GroupInfo)") }

    override fun fromJson(reader: JsonReader): GroupInfo {
        var id: Int? = null
        var detailsLink: String? = null
        var actualOutcome: List<GroupInfoItem>? = null
        // The flags tell an absent key apart from an explicit null. {"actual_outcome": null} sets
        // the property to null, while leaving the key out keeps the value GroupInfo gives it by
        // default.
        var actualOutcomeSet = false
        var mostPopularPrediction: List<MostPopularPrediction>? = null
        var mostPopularPredictionSet = false
        var overallTeamsRanking: List<GroupInfoItem>? = null
        var overallTeamsRankingSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // details_link may be null or missing, and both cases leave detailsLink null.
                1 -> detailsLink = nullableStringAdapter.fromJson(reader)
                2 -> {
                    actualOutcome = nullableListOfGroupInfoItemAdapter.fromJson(reader)
                    actualOutcomeSet = true
                }
                3 -> {
                    mostPopularPrediction = nullableListOfMostPopularPredictionAdapter.fromJson(reader)
                    mostPopularPredictionSet = true
                }
                4 -> {
                    // overall_teams_ranking rows go through the same adapter as actual_outcome
                    // rows, so each row must carry the same required members.
                    overallTeamsRanking = nullableListOfGroupInfoItemAdapter.fromJson(reader)
                    overallTeamsRankingSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without id fails here, after every other member has been read; for example,
        // {"details_link": "x"} throws missingProperty for id.
        val result = GroupInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            detailsLink = detailsLink,
        )
        // The body properties are set only when their key was present.
        if (actualOutcomeSet) result.actualOutcome = actualOutcome
        if (mostPopularPredictionSet) result.mostPopularPrediction = mostPopularPrediction
        if (overallTeamsRankingSet) result.overallTeamsRanking = overallTeamsRanking
        return result
    }

    /**
     * Unlike the read, the write always emits all five names, so a list that was never set is
     * written with its current value, whether null or not.
     */
    override fun toJson(writer: JsonWriter, value_: GroupInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("details_link")
        nullableStringAdapter.toJson(writer, value_.detailsLink)
        writer.name("actual_outcome")
        nullableListOfGroupInfoItemAdapter.toJson(writer, value_.actualOutcome)
        writer.name("most_popular_prediction")
        nullableListOfMostPopularPredictionAdapter.toJson(writer, value_.mostPopularPrediction)
        writer.name("overall_teams_ranking")
        nullableListOfGroupInfoItemAdapter.toJson(writer, value_.overallTeamsRanking)
        writer.endObject()
    }
}
