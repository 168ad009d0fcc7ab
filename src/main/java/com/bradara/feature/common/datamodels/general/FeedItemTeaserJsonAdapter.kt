/*
 * Reads and writes FeedItemTeaser as a JSON object with five optional keys. Every field is
 * nullable, so fromJson never throws for a missing or null key: absent keys stay null and unknown
 * keys are skipped. The result is built with the plain constructor, not through create, so no type
 * or teaser checks run and the object may fail isValid. subCards goes through a list adapter whose
 * elements are FeedItemTeaser, so nested cards are read and written by whatever adapter Moshi
 * supplies for that class.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.SubType
import com.bradara.feature.common.datamodels.general.FeedItemTeaser.Type

class FeedItemTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemTeaser>() {
    /**
     * A key's index in this list is the branch number that selectName yields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "teaser", "subType", "relevancyCompetitionCode", "subCards")

    private val nullableTypeAdapter: JsonAdapter<Type?> = moshi.adapter(Type::class.java, emptySet(), "type")

    private val nullableBaseTeaserAdapter: JsonAdapter<BaseTeaser?> = moshi.adapter(BaseTeaser::class.java, emptySet(), "teaser")

    private val nullableSubTypeAdapter: JsonAdapter<SubType?> = moshi.adapter(SubType::class.java, emptySet(), "subType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "relevancyCompetitionCode")

    private val nullableListOfFeedItemTeaserAdapter: JsonAdapter<List<FeedItemTeaser>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, FeedItemTeaser::class.java), emptySet(), "subCards")

    /**
     * Capacity 36 is the exact length of the result: 20 + 1 + 14 + 1.
     */
    override fun toString(): String {
        return StringBuilder(36).apply {
        append("GeneratedJsonAdapter").append("(").append("FeedItemTeaser").append(")")
    }.toString()
    }

    override fun fromJson(reader: JsonReader): FeedItemTeaser {
        reader.beginObject()

        var type: Type? = null

        var teaser: BaseTeaser? = null

        var subType: SubType? = null

        var relevancyCompetitionCode: String? = null

        var subCards: List<FeedItemTeaser>? = null

        // When a key is repeated in the input, the last value read is kept.
        while ((reader.hasNext())) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and the value of an unknown key are both consumed, so the reader
                    // stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                }
                1 -> {
                    teaser = nullableBaseTeaserAdapter.fromJson(reader)
                }
                2 -> {
                    subType = nullableSubTypeAdapter.fromJson(reader)
                }
                3 -> {
                    relevancyCompetitionCode = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    subCards = nullableListOfFeedItemTeaserAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        // No field is required, so this call can never end in missingProperty.
        return FeedItemTeaser(type = type, teaser = teaser, subType = subType, relevancyCompetitionCode = relevancyCompetitionCode, subCards = subCards)

    }

    /**
     * Each of the five keys is written even when its value is null; the nullable delegates pass
     * null on to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: FeedItemTeaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("teaser")
        nullableBaseTeaserAdapter.toJson(writer, value_.teaser)
        writer.name("subType")
        nullableSubTypeAdapter.toJson(writer, value_.subType)
        writer.name("relevancyCompetitionCode")
        nullableStringAdapter.toJson(writer, value_.relevancyCompetitionCode)
        writer.name("subCards")
        nullableListOfFeedItemTeaserAdapter.toJson(writer, value_.subCards)
        writer.endObject()
    }
}
