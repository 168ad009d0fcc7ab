/*
 * Converts ContentDataAttributes to and from a JSON object. The constructor builds one Moshi
 * delegate adapter per property type, and both directions reuse them. fromJson matches each key
 * against a fixed option table by index, decodes the value with the matching delegate into a local
 * variable, and builds the object once the closing brace is read. toJson writes the same keys in
 * the table's order. The option indexes and the branches of fromJson's when must stay aligned.
 */
package com.bradara.features.eidos.api.models

import com.bradara.android.core.api.eidos.model.Attributes
import com.bradara.android.core.api.eidos.model.FootballEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes [ContentDataAttributes] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class ContentDataAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ContentDataAttributes>() {
    /**
     * Index order is the contract with fromJson: 0 is "firstPublicationDate" and 8 is
     * "hideFromApp", so inserting or reordering a name shifts every branch. Two JSON keys differ
     * from their property names: "firstPublicationDate" maps to publicationDate and "hideFromApp"
     * to hidden.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstPublicationDate", "main", "webReference", "language", "mediaInfo", "sponsors", "competitions", "footballEntities", "hideFromApp")

    /**
     * The third argument is the property name used in Moshi's error reports, not the JSON key.
     */
    private val adapterDateNullable: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "publicationDate")

    /**
     * The type says non-null, but the delegate can still return null for a JSON null, so fromJson
     * checks the result.
     */
    private val adapterMainAttributes: JsonAdapter<MainAttributes> =
        moshi.adapter(MainAttributes::class.java, emptySet(), "main")

    /**
     * webReference and language share this adapter because both are nullable strings.
     */
    private val adapterStringNullable: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "webReference")

    private val adapterMediaInfoAttributesNullable: JsonAdapter<MediaInfoAttributes?> =
        moshi.adapter(MediaInfoAttributes::class.java, emptySet(), "mediaInfo")

    private val adapterListSponsorNullable: JsonAdapter<List<Attributes.Sponsor>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Attributes.Sponsor::class.java), emptySet(), "sponsors")

    private val adapterListStringNullable: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "competitions")

    private val adapterListFootballEntityNullable: JsonAdapter<List<FootballEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FootballEntity::class.java), emptySet(), "footballEntities")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can decode to null instead of
     * needing a primitive.
     */
    private val adapterBooleanNullable: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hidden")

    override fun toString(): String = "GeneratedJsonAdapter(ContentDataAttributes)"

    /**
     * Keys missing from the input leave their locals null. A key repeated in the input keeps its
     * last value, so {"language":"en","language":"fr"} yields "fr".
     */
    override fun fromJson(reader: JsonReader): ContentDataAttributes {
        var publicationDate: Date? = null
        var main: MainAttributes? = null
        var webReference: String? = null
        var language: String? = null
        var mediaInfo: MediaInfoAttributes? = null
        var sponsors: List<Attributes.Sponsor>? = null
        var competitions: List<String>? = null
        var footballEntities: List<FootballEntity>? = null
        var hidden: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> publicationDate = adapterDateNullable.fromJson(reader)
                // An explicit "main": null fails here, while the key is read, before the rest of
                // the object is consumed.
                1 -> main = adapterMainAttributes.fromJson(reader) ?: throw Util.unexpectedNull("main", "main", reader)
                2 -> webReference = adapterStringNullable.fromJson(reader)
                3 -> language = adapterStringNullable.fromJson(reader)
                4 -> mediaInfo = adapterMediaInfoAttributesNullable.fromJson(reader)
                5 -> sponsors = adapterListSponsorNullable.fromJson(reader)
                6 -> competitions = adapterListStringNullable.fromJson(reader)
                7 -> footballEntities = adapterListFootballEntityNullable.fromJson(reader)
                8 -> hidden = adapterBooleanNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so a "main" key that never appeared is reported after the
        // whole object has been read.
        return ContentDataAttributes(
            publicationDate = publicationDate,
            main = main ?: throw Util.missingProperty("main", "main", reader),
            webReference = webReference,
            language = language,
            mediaInfo = mediaInfo,
            sponsors = sponsors,
            competitions = competitions,
            footballEntities = footballEntities,
            hidden = hidden,
        )
    }

    /**
     * Every property is written on each call, in the same order as the option table, whatever key
     * order the input had.
     */
    override fun toJson(writer: JsonWriter, value_: ContentDataAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstPublicationDate")
        adapterDateNullable.toJson(writer, value_.publicationDate)
        writer.name("main")
        adapterMainAttributes.toJson(writer, value_.main)
        writer.name("webReference")
        adapterStringNullable.toJson(writer, value_.webReference)
        writer.name("language")
        adapterStringNullable.toJson(writer, value_.language)
        writer.name("mediaInfo")
        adapterMediaInfoAttributesNullable.toJson(writer, value_.mediaInfo)
        writer.name("sponsors")
        adapterListSponsorNullable.toJson(writer, value_.sponsors)
        writer.name("competitions")
        adapterListStringNullable.toJson(writer, value_.competitions)
        writer.name("footballEntities")
        adapterListFootballEntityNullable.toJson(writer, value_.footballEntities)
        writer.name("hideFromApp")
        adapterBooleanNullable.toJson(writer, value_.hidden)
        writer.endObject()
    }
}
