/*
 * Converts between a JSON object and ArticleDetailNodeAttributes by reading keys in any order into
 * nullable locals and building the object only after the closing brace. Each field goes through an
 * adapter that is looked up once from the Moshi instance at construction and reused on every call.
 * firstPublicationDate and main must be present and non-null, while mediaInfo and sponsors end up
 * null when they are absent or null. Writing emits the four keys in a fixed order.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ArticleDetailNodeAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetailNodeAttributes>() {

    /**
     * The index order here sets the when branches below: 0 is firstPublicationDate, 1 is main,
     * 2 is mediaInfo and 3 is sponsors.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("firstPublicationDate", "main", "mediaInfo", "sponsors")

    /**
     * Date parsing and formatting are left to the Date adapter that this Moshi instance supplies.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "publicationDate")

    private val mainAttributesAdapter: JsonAdapter<MainAttributes> =
        moshi.adapter(MainAttributes::class.java, emptySet(), "main")

    private val nullableMediaInfoAttributesAdapter: JsonAdapter<MediaInfoAttributes?> =
        moshi.adapter(MediaInfoAttributes::class.java, emptySet(), "mediaInfo")

    /**
     * Types.newParameterizedType keeps the Sponsor element type, which a bare List class would
     * lose to erasure.
     */
    private val nullableListOfSponsorAdapter: JsonAdapter<List<Attributes.Sponsor>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Attributes.Sponsor::class.java),
            emptySet(),
            "sponsors"
        )

    override fun toString(): String = "GeneratedJsonAdapter(" + "ArticleDetailNodeAttributes" + ")"

    override fun fromJson(reader: JsonReader): ArticleDetailNodeAttributes {
        var publicationDate: Date? = null
        var mainAttributes: MainAttributes? = null
        var mediaInfo: MediaInfoAttributes? = null
        var sponsors: List<Attributes.Sponsor>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index or -1, and each branch simply reassigns, so a
            // key seen twice keeps its last value.
            when (reader.selectName(options)) {
                // An explicit JSON null here throws at once, separately from the missing-key check
                // after the loop.
                0 -> publicationDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publicationDate", "firstPublicationDate", reader)
                1 -> mainAttributes = mainAttributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("main", "main", reader)
                // There is no null check here, so for mediaInfo and sponsors a JSON null and an
                // absent key both end as null.
                2 -> mediaInfo = nullableMediaInfoAttributesAdapter.fromJson(reader)
                3 -> sponsors = nullableListOfSponsorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object holding only main reads fine up to here, then throws for
        // firstPublicationDate.
        val publicationDateLocal = publicationDate ?: throw Util.missingProperty(
            "publicationDate",
            "firstPublicationDate",
            reader
        )
        val mainAttributesLocal = mainAttributes ?: throw Util.missingProperty(
            "main",
            "main",
            reader
        )
        return ArticleDetailNodeAttributes(
            publicationDateLocal,
            mainAttributesLocal,
            mediaInfo,
            sponsors
        )
    }

    /**
     * A null value is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleDetailNodeAttributes?) {
      if (value_ == null) {
        throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
      }
        writer.beginObject()
        writer.name("firstPublicationDate")
        dateAdapter.toJson(writer, value_.publicationDate)

        writer.name("main")
        mainAttributesAdapter.toJson(writer, value_.main)

        // mediaInfo and sponsors are passed on even when null, so how a null appears depends on
        // those adapters and the writer.
        writer.name("mediaInfo")
        nullableMediaInfoAttributesAdapter.toJson(writer, value_.mediaInfo)

        writer.name("sponsors")
        nullableListOfSponsorAdapter.toJson(writer, value_.sponsors)

        writer.endObject()
    }
}
