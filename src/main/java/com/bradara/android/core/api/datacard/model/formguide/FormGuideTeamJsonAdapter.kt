/*
 * Reads and writes FormGuideTeam as a JSON object with seven keys. Each key is matched by its
 * index in options and read through one of three delegate adapters. id and translations must be
 * present and non-null, while the other five may be absent or null. The parsed logo URL keys go
 * into the json-prefixed constructor parameters, so FormGuideTeam's fallback rules apply after
 * construction.
 */
package com.bradara.android.core.api.datacard.model.formguide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormGuideTeamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormGuideTeam>() {
    /**
     * The order of these names fixes the indices that fromJson's when branches match on.
     * Reordering them without changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "translations",
            "logo",
            "countryCode",
            "logoUrl",
            "mediumLogoUrl",
            "bigLogoUrl",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val translationsAdapter: JsonAdapter<FormGuideTeam.Translations> =
        moshi.adapter(
            FormGuideTeam.Translations::class.java,
            emptySet(),
            "translations",
        )

    /**
     * One nullable String adapter serves all five optional fields, so a JSON null gives null
     * rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "logo",
        )

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideTeam)"

    override fun fromJson(reader: JsonReader): FormGuideTeam {

        // Every local starts as null, so a required value that is still null after the loop means
        // its key never appeared.
        var id: String? = null
        var translations: FormGuideTeam.Translations? = null
        var logo: String? = null
        var countryCode: String? = null
        var logoUrl: String? = null
        var mediumLogoUrl: String? = null
        var bigLogoUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is "id". An explicit JSON null throws unexpectedNull here, which is
                // reported apart from a missing key below.
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "translations",
                        "translations",
                        reader
                    )
                }

                2 -> {
                    logo = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    mediumLogoUrl = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    bigLogoUrl = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Keys outside options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If a key appears twice, the later value wins, because each branch simply overwrites its
        // local.
        return FormGuideTeam(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            translations = translations ?: throw Util.missingProperty(
                "translations",
                "translations",
                reader
            ),
            logo = logo,
            countryCode = countryCode,
            jsonLogoUrl = logoUrl,
            jsonMediumLogoUrl = mediumLogoUrl,
            jsonBigLogoUrl = bigLogoUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormGuideTeam?) {
        // Null values are refused here and must go through an adapter wrapped with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)

        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)

        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)

        // The raw json-prefixed values are written, not the resolved URLs, so absent URLs are not
        // filled from logo in the output.
        writer.name("logoUrl")
        nullableStringAdapter.toJson(writer, value_.jsonLogoUrl)

        writer.name("mediumLogoUrl")
        nullableStringAdapter.toJson(writer, value_.jsonMediumLogoUrl)

        writer.name("bigLogoUrl")
        nullableStringAdapter.toJson(writer, value_.jsonBigLogoUrl)

        writer.endObject()
    }
}
