/*
 * Converts MatchDay objects to and from JSON objects using Moshi's streaming reader and writer,
 * handing each field to an adapter obtained from the supplied Moshi instance. Reading matches each
 * key against a fixed name table by index and keeps the latest value per key in local variables.
 * The MatchDay is built only after the closing brace, so keys may arrive in any order. Writing
 * emits all eight keys in one fixed order, passing null optional values to their adapters.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

class MatchDayJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDay>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list without changing the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "dateFrom", "dateTo", "roundId", "sequenceNumber", "status", "type", "translations"
    )

    /**
     * One String adapter is shared by id, roundId and sequenceNumber, and the Date adapter below
     * serves both dateFrom and dateTo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "dateFrom")

    private val nullableStatusAdapter: JsonAdapter<MatchDay.Status?> =
        moshi.adapter(MatchDay.Status::class.java, emptySet(), "status")

    private val nullableTypeAdapter: JsonAdapter<MatchDay.Type?> =
        moshi.adapter(MatchDay.Type::class.java, emptySet(), "type")

    private val nullableTranslationsAdapter: JsonAdapter<MatchDay.Translations?> =
        moshi.adapter(MatchDay.Translations::class.java, emptySet(), "translations")

    override fun fromJson(reader: JsonReader): MatchDay {
        reader.beginObject()

        var id: String? = null
        var dateFrom: Date? = null
        var dateTo: Date? = null
        var roundId: String? = null
        var sequenceNumber: String? = null
        var status: MatchDay.Status? = null
        var type: MatchDay.Type? = null
        var translations: MatchDay.Translations? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string fails at once with unexpectedNull,
                // while the date, status, type and translations branches accept null.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // If a key appears twice, the later value overwrites the earlier one.
                1 -> dateFrom = nullableDateAdapter.fromJson(reader)
                2 -> dateTo = nullableDateAdapter.fromJson(reader)
                3 -> roundId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("roundId", "roundId", reader)
                4 -> sequenceNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sequenceNumber", "sequenceNumber", reader)
                5 -> status = nullableStatusAdapter.fromJson(reader)
                6 -> type = nullableTypeAdapter.fromJson(reader)
                7 -> translations = nullableTranslationsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that never appeared throw missingProperty here, and optional ones stay
        // null; for example {"id":"1","roundId":"r"} fails on sequenceNumber.
        return MatchDay(
            id = id ?: throw missingProperty("id", "id", reader),
            dateFrom = dateFrom,
            dateTo = dateTo,
            roundId = roundId ?: throw missingProperty("roundId", "roundId", reader),
            sequenceNumber = sequenceNumber ?: throw missingProperty("sequenceNumber", "sequenceNumber", reader),
            status = status,
            type = type,
            translations = translations
        )
    }

    override fun toJson(writer: JsonWriter, value_: MatchDay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order in the output follows these calls, not the order the input used.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("dateFrom")
        nullableDateAdapter.toJson(writer, value_.dateFrom)
        writer.name("dateTo")
        nullableDateAdapter.toJson(writer, value_.dateTo)
        writer.name("roundId")
        stringAdapter.toJson(writer, value_.roundId)
        writer.name("sequenceNumber")
        stringAdapter.toJson(writer, value_.sequenceNumber)
        writer.name("status")
        nullableStatusAdapter.toJson(writer, value_.status)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("translations")
        nullableTranslationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MatchDay)"
}
