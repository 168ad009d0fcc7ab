/*
 * Parses and writes LanguageStruct as a flat JSON object with seven required string keys. fromJson
 * walks the object once, matching each key against the options table by index, and builds the
 * struct only after endObject. Any key that is missing or holds null fails the parse, and unknown
 * keys are skipped. toJson writes the seven keys in a fixed order through the same string adapter.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanguageStructJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanguageStruct>() {

    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("en", "de",
            "es", "fr", "it", "pt", "ru")

    /**
     * One shared adapter serves all seven fields; "en" only labels it, and it is used for the
     * other six keys as well.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "en")

    /**
     * The capacity is the exact length of the result: 21 for "GeneratedJsonAdapter(", 14 for
     * "LanguageStruct" and 1 for ')', making 36.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LanguageStruct").append(')') }

    override fun fromJson(reader: JsonReader): LanguageStruct {
        // Locals start null so that after the loop a null means the key never appeared; a repeated
        // key simply overwrites the earlier value.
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
                // An explicit JSON null for a key throws here, naming the key, rather than waiting
                // for the missing-key check.
                0 -> en = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("en", "en", reader)
                1 -> de = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("de", "de", reader)
                2 -> es = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("es", "es", reader)
                3 -> fr = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fr", "fr", reader)
                4 -> it = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("it", "it", reader)
                5 -> pt = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pt", "pt", reader)
                6 -> ru = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ru", "ru", reader)
                -1 -> {
                    // selectName returns -1 for names outside options; the name and then its whole
                    // value must both be consumed before hasNext is asked again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws for a key absent from the object, so a result is built only when all
        // seven were read.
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

    override fun toJson(writer: JsonWriter, value: LanguageStruct?) {
        // Null cannot be written as an object here; callers who need null must use the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("en")
        stringAdapter.toJson(writer, value.en)
        writer.name("de")
        stringAdapter.toJson(writer, value.de)
        writer.name("es")
        stringAdapter.toJson(writer, value.es)
        writer.name("fr")
        stringAdapter.toJson(writer, value.fr)
        writer.name("it")
        stringAdapter.toJson(writer, value.it)
        writer.name("pt")
        stringAdapter.toJson(writer, value.pt)
        writer.name("ru")
        stringAdapter.toJson(writer, value.ru)
        writer.endObject()
    }
}
