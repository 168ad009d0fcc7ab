/*
 * Reads and writes WebLinkTeaser as a JSON object, building it with the no-arg constructor and
 * then setting competitionId, id and url on it. fromJson keeps a presence flag only for the
 * nullable competitionId; toJson writes all three keys in a fixed order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for WebLinkTeaser. It maps competitionId, id and url, so every other key, ratio
 * included, is skipped.
 */
class WebLinkTeaserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebLinkTeaser>() {
    /**
     * Indexes 0, 1 and 2 here are the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionId", "id", "url")

    private val competitionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "competitionId")

    // Shared by the non-null String fields, id and url.
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): WebLinkTeaser {
        reader.beginObject()
        var competitionId: String? = null
        var id: String? = null
        var url: String? = null

        // Set when competitionId appears, even with a null value, so an explicit null overwrites
        // the default and an absent key does not.
        var isSet0 = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name and its value
                    // are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    isSet0 = true
                }

                1 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                2 -> {
                    // A JSON null url throws; a missing url leaves the empty default from the
                    // class.
                    url = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                }
            }
        }
        reader.endObject()
        // Built with the no-arg constructor, so ratio always keeps its initial value here.
        return WebLinkTeaser().also { teaser ->
            if (isSet0) {
                teaser.competitionId = competitionId
            }
            // Example: {"url":"u"} sets url to u, keeps id as constructed and leaves competitionId
            // untouched because isSet0 stays false.
            teaser.id = id ?: teaser.id
            teaser.url = url ?: teaser.url
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: WebLinkTeaser?,
    ) {
        // Throws on null; wrap with nullSafe() to write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value.competitionId)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("url")
        idAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(WebLinkTeaser)") }
}
