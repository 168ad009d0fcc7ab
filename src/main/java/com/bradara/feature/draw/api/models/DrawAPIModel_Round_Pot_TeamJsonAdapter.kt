/*
 * Reads and writes a draw team between JSON and its model. fromJson walks the object's keys once
 * and matches each by index against the seven names in options. It hands each value to one of four
 * adapters built in the constructor. id, isFake and translations must be present and non-null; the
 * other four are optional strings. toJson writes all seven keys in the same order, using the same
 * adapters.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawAPIModel_Round_Pot_TeamJsonAdapter(moshi: Moshi) : JsonAdapter<DrawAPIModel.Round.Pot.Team>() {

    /**
     * This order fixes indexes 0 to 6 in the when of fromJson. Reordering the names without
     * changing the branches would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of("id", "isFake", "translations", "clubId", "shortName", "code", "logo")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFake")
    private val translationsAdapter: JsonAdapter<DrawAPIModel.Round.Pot.Translations> =
        moshi.adapter(DrawAPIModel.Round.Pot.Translations::class.java, emptySet(), "translations")
    /**
     * One adapter serves clubId, shortName, code and logo, each a string that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "clubId")

    override fun toString() = "GeneratedJsonAdapter(DrawAPIModel.Round.Pot.Team)"

    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Pot.Team {
        var id: String? = null
        var isFake: Boolean? = null
        var translations: DrawAPIModel.Round.Pot.Translations? = null
        var clubId: String? = null
        var shortName: String? = null
        var code: String? = null
        var logo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so new server fields do not
                    // break reading.
                    reader.skipName()
                    reader.skipValue()
                }
                // id must be a non-null string. A JSON null throws unexpectedNull, which carries
                // the reader's path.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isFake = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFake", "isFake", reader)
                // translations is read as a nested object by the Translations adapter and must not
                // be null.
                2 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                // For the four optional strings, a JSON null and a missing key both leave null, so
                // the model can't tell them apart.
                3 -> clubId = nullableStringAdapter.fromJson(reader)
                4 -> shortName = nullableStringAdapter.fromJson(reader)
                5 -> code = nullableStringAdapter.fromJson(reader)
                6 -> logo = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields that are missing throw only here, after the whole object is read. For
        // example, {"id":"7","isFake":false} fails on translations.
        return DrawAPIModel.Round.Pot.Team(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isFake = isFake ?: throw Util.missingProperty("isFake", "isFake", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
            clubId = clubId,
            shortName = shortName,
            code = code,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Pot.Team?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isFake")
        booleanAdapter.toJson(writer, value_.isFake)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("clubId")
        // A null optional field writes its name followed by null. With serializeNulls off, Moshi's
        // JsonWriter drops the name together with the null.
        nullableStringAdapter.toJson(writer, value_.clubId)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}
