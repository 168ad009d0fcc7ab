/*
 * Reads and writes Person as a JSON object with the keys countryCode, translations and id.
 * fromJson matches each key against an index table and hands the nested translations object to an
 * adapter taken from the same Moshi instance. Required fields are checked only after endObject, so
 * an absent key raises missingProperty while an explicit null raises unexpectedNull at once. One
 * String adapter serves both countryCode and id, and id is wrapped in nullSafe so that null is
 * accepted.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonJsonAdapter(moshi: Moshi) : JsonAdapter<Person>() {

    /**
     * The indices 0, 1 and 2 returned by selectName follow this order and must match the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "translations", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "countryCode")

    private val personTranslationsAdapter: JsonAdapter<PersonTranslations> = moshi.adapter<PersonTranslations>(PersonTranslations::class.java, emptySet(), "translations")

    override fun toString(): String = "GeneratedJsonAdapter(Person)"

    override fun fromJson(reader: JsonReader): Person {
        var countryCode: String? = null
        var translations: PersonTranslations? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                1 -> translations = personTranslationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                // nullSafe lets "id": null yield null instead of failing, which matches the
                // optional id.
                2 -> id = stringAdapter.nullSafe().fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"countryCode":"HR","translations":{...}} with no id key builds a Person
        // whose id is null.
        return Person(
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
            id = id,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Person?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("translations")
        personTranslationsAdapter.toJson(writer, value_.translations)
        writer.name("id")
        stringAdapter.nullSafe().toJson(writer, value_.id)
        writer.endObject()
    }
}
