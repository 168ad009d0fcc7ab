/*
 * Converts a JSON object of seven string fields, keyed en, de, es, fr, it, pt and ru, to a
 * LanguageStruct and back, reading each value through one shared String adapter from the supplied
 * Moshi. fromJson collects the values into local variables as keys arrive in any order, and builds
 * the struct only after the whole object has been read. toJson writes the same seven keys in a
 * fixed order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguageStructJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanguageStruct>() {
    /**
     * The index order here matches the branches in fromJson: selectName returns 0 for en through 6
     * for ru, or -1 for a name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en", "de", "es", "fr", "it", "pt",
        "ru")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "en")


    /**
     * All seven keys are required. A JSON null for any key throws at once, and a key still absent
     * after endObject throws a missing-property error, so an object holding only en and de fails
     * on es. A key repeated in the input keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LanguageStruct {
        var en: String? = null
        var de: String? = null
        var es: String? = null
        var fr: String? = null
        var it: String? = null
        var pt: String? = null
        var ru: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped here before its
                    // value, which lets unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en",
                    reader)
                1 -> de = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("de", "de",
                    reader)
                2 -> es = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("es", "es",
                    reader)
                3 -> fr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fr", "fr",
                    reader)
                4 -> it = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("it", "it",
                    reader)
                5 -> pt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pt", "pt",
                    reader)
                6 -> ru = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ru", "ru",
                    reader)
            }
        }
        reader.endObject()
        return LanguageStruct(
            en = en ?: throw Util.missingProperty("en", "en", reader),
            de = de ?: throw Util.missingProperty("de", "de", reader),
            es = es ?: throw Util.missingProperty("es", "es", reader),
            fr = fr ?: throw Util.missingProperty("fr", "fr", reader),
            it = it ?: throw Util.missingProperty("it", "it", reader),
            pt = pt ?: throw Util.missingProperty("pt", "pt", reader),
            ru = ru ?: throw Util.missingProperty("ru", "ru", reader)
        )
    }


    /**
     * A null struct is rejected rather than written as JSON null; callers that need nulls wrap
     * this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LanguageStruct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en")
        stringAdapter.toJson(writer, value_.en)
        writer.name("de")
        stringAdapter.toJson(writer, value_.de)
        writer.name("es")
        stringAdapter.toJson(writer, value_.es)
        writer.name("fr")
        stringAdapter.toJson(writer, value_.fr)
        writer.name("it")
        stringAdapter.toJson(writer, value_.it)
        writer.name("pt")
        stringAdapter.toJson(writer, value_.pt)
        writer.name("ru")
        stringAdapter.toJson(writer, value_.ru)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(LanguageStruct)"
}
