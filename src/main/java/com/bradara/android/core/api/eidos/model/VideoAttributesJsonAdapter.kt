/*
 * Converts a video's attributes JSON object to and from VideoAttributes with Moshi, reading the
 * key firstPublicationDate into the publicationDate property. The constructor takes one delegate
 * adapter per property from the given Moshi instance. fromJson walks the object's keys and routes
 * each value to its delegate, and toJson writes the four keys back through the same delegates.
 * publicationDate and main are required and non-null, while footballEntities and mediaInfo may be
 * absent or null.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class VideoAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoAttributes>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this order; a mediaInfo key, for example, yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstPublicationDate", "main",
            "footballEntities", "mediaInfo")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "publicationDate")

    private val mainAttributesAdapter: JsonAdapter<MainAttributes> =
            moshi.adapter(MainAttributes::class.java, emptySet(), "main")

    private val nullableListOfFootballEntityAdapter: JsonAdapter<List<FootballEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FootballEntity::class.java), emptySet(), "footballEntities")

    private val nullableMediaInfoAttributesAdapter: JsonAdapter<MediaInfoAttributes?> =
            moshi.adapter(MediaInfoAttributes::class.java, emptySet(), "mediaInfo")

    override fun toString(): String = "GeneratedJsonAdapter(${"VideoAttributes"})"

    override fun fromJson(reader: JsonReader): VideoAttributes {
        var publicationDate: Date? = null
        var main: MainAttributes? = null
        var footballEntities: List<FootballEntity>? = null
        var mediaInfo: MediaInfoAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails at once instead of at the end, and a
                    // key that appears twice keeps its later value.
                    publicationDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicationDate", "firstPublicationDate",reader)
                }

                1 -> {
                    main = mainAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "main",reader)
                }

                2 -> {
                    // There is no null check, so whatever the delegate returns is stored, null
                    // included; an absent key also leaves null.
                    footballEntities = nullableListOfFootballEntityAdapter.fromJson(reader)
                }

                3 -> {
                    mediaInfo = nullableMediaInfoAttributesAdapter.fromJson(reader)
                }

                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is consumed, so a missing
        // firstPublicationDate or main throws here.
        return VideoAttributes(
            publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate", "firstPublicationDate", reader),
            main = main ?: throw Util.missingProperty("main", "main", reader),
            footballEntities = footballEntities,
            mediaInfo = mediaInfo
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All four keys are written in a fixed order, and each value goes to its delegate even
        // when it is null.
        writer.name("firstPublicationDate")
        dateAdapter.toJson(writer, value_.publicationDate)
        writer.name("main")
        mainAttributesAdapter.toJson(writer, value_.main)
        writer.name("footballEntities")
        nullableListOfFootballEntityAdapter.toJson(writer, value_.footballEntities)
        writer.name("mediaInfo")
        nullableMediaInfoAttributesAdapter.toJson(writer, value_.mediaInfo)
        writer.endObject()
    }
}
