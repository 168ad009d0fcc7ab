/*
 * Converts Attributes to and from JSON with Moshi. The constructor gets one delegate adapter per
 * value type from the Moshi instance. fromJson reads the object key by key, matching names against
 * options by index, and toJson writes every property back under its JSON name. publicationDate,
 * main and competitions are required: a JSON null or a missing key throws. Every other property
 * passes through as null when absent, and keys outside options are skipped.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import java.util.Date

class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
    /**
     * fromJson's when branches match on positions in this list (0 is firstPublicationDate, 6 is
     * masterStoryUuid, 13 is tags), so reordering or inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstPublicationDate",
        "main", "webReference", "language", "footballEntities", "mediaInfo", "masterStoryUuid",
        "hideMainPhoto", "sponsor", "competitions", "sponsors", "switchOffAds",
        "hashtags", "tags")

    /**
     * The last argument is the property name Moshi reports in its error if it cannot supply an
     * adapter for the type.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "publicationDate")

    private val mainAttributesAdapter: JsonAdapter<MainAttributes> =
        moshi.adapter(MainAttributes::class.java, emptySet(), "main")

    /**
     * This adapter is shared by webReference, language, parentId and sponsor even though it is
     * labelled webReference; a JSON null yields null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "webReference")

    private val nullableListOfFootballEntityAdapter: JsonAdapter<List<FootballEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FootballEntity::class.java),
            emptySet(), "footballEntities")

    private val nullableMediaInfoAdapter: JsonAdapter<MediaInfo?> =
        moshi.adapter(MediaInfo::class.java, emptySet(), "mediaInfo")

    /**
     * javaObjectType asks for the boxed Boolean so a JSON null reads as null. It is shared by
     * hideMainPhoto and switchOffAds.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideMainPhoto")

    /**
     * Same element type as the hashtags adapter, but used only for competitions, whose nulls
     * fromJson rejects.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "competitions")

    private val nullableListOfSponsorAdapter: JsonAdapter<List<Attributes.Sponsor>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Attributes.Sponsor::class.java),
            emptySet(), "sponsors")

    /**
     * Shared by hashtags and tags.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "hashtags")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Attributes").append(')')
    }

    /**
     * Each property starts as null so a missing key can be told from a present one. If a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Attributes {
        var publicationDate: Date? = null
        var main: MainAttributes? = null
        var webReference: String? = null
        var language: String? = null
        var footballEntities: List<FootballEntity>? = null
        var mediaInfo: MediaInfo? = null
        var parentId: String? = null
        var hideMainPhoto: Boolean? = null
        var sponsor: String? = null
        var competitions: List<String>? = null
        var sponsors: List<Attributes.Sponsor>? = null
        var switchOffAds: Boolean? = null
        var hashtags: List<String>? = null
        var tags: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null fails here through unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 ->
                    publicationDate = dateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("publicationDate", "firstPublicationDate", reader)
                1 ->
                    main = mainAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main",
                        "main", reader)
                2 ->
                    webReference = nullableStringAdapter.fromJson(reader)
                3 ->
                    language = nullableStringAdapter.fromJson(reader)
                4 ->
                    footballEntities = nullableListOfFootballEntityAdapter.fromJson(reader)
                5 ->
                    mediaInfo = nullableMediaInfoAdapter.fromJson(reader)
                // parentId is filled from the masterStoryUuid key, index 6.
                6 ->
                    parentId = nullableStringAdapter.fromJson(reader)
                7 ->
                    hideMainPhoto = nullableBooleanAdapter.fromJson(reader)
                8 ->
                    sponsor = nullableStringAdapter.fromJson(reader)
                9 ->
                    competitions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "competitions", "competitions", reader)
                10 ->
                    sponsors = nullableListOfSponsorAdapter.fromJson(reader)
                11 ->
                    switchOffAds = nullableBooleanAdapter.fromJson(reader)
                12 ->
                    hashtags = nullableListOfStringAdapter.fromJson(reader)
                13 ->
                    tags = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too: skipping only the name would leave the
                    // reader on that value and break the next selectName.
                    reader.skipValue()
                }
            }
        }
        // The loop exits only when hasNext finds the closing brace, and this call consumes it.
        reader.endObject()
        // Example: an object with firstPublicationDate and main but no competitions key gets
        // through the loop and throws missingProperty for competitions here.
        return Attributes(
            publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate",
                "firstPublicationDate", reader),
            main = main ?: throw Util.missingProperty("main", "main", reader),
            webReference = webReference,
            language = language,
            footballEntities = footballEntities,
            mediaInfo = mediaInfo,
            parentId = parentId,
            hideMainPhoto = hideMainPhoto,
            sponsor = sponsor,
            competitions = competitions ?: throw Util.missingProperty("competitions", "competitions",
                reader),
            sponsors = sponsors,
            switchOffAds = switchOffAds,
            hashtags = hashtags,
            tags = tags
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Attributes?) {
        // A null value throws before the writer is touched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, nullable ones included; whether a null is emitted or dropped
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstPublicationDate")
        dateAdapter.toJson(writer, value_.publicationDate)
        writer.name("main")
        mainAttributesAdapter.toJson(writer, value_.main)
        writer.name("webReference")
        nullableStringAdapter.toJson(writer, value_.webReference)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("footballEntities")
        nullableListOfFootballEntityAdapter.toJson(writer, value_.footballEntities)
        writer.name("mediaInfo")
        nullableMediaInfoAdapter.toJson(writer, value_.mediaInfo)
        // parentId goes out under masterStoryUuid, the key read at index 6, so a round trip keeps
        // the JSON name.
        writer.name("masterStoryUuid")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.name("hideMainPhoto")
        nullableBooleanAdapter.toJson(writer, value_.hideMainPhoto)
        writer.name("sponsor")
        nullableStringAdapter.toJson(writer, value_.sponsor)
        writer.name("competitions")
        listOfStringAdapter.toJson(writer, value_.competitions)
        writer.name("sponsors")
        nullableListOfSponsorAdapter.toJson(writer, value_.sponsors)
        writer.name("switchOffAds")
        nullableBooleanAdapter.toJson(writer, value_.switchOffAds)
        writer.name("hashtags")
        nullableListOfStringAdapter.toJson(writer, value_.hashtags)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
