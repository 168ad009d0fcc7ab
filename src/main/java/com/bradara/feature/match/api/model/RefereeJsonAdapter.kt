/*
 * Converts a referee object between JSON and Referee, delegating person, role, country
 * translations and images to child adapters fetched once from Moshi. fromJson reads keys in any
 * order into nullable locals and skips unknown ones. Once the object closes, it insists on person
 * and countryTranslations, while role and images may be absent or null. toJson writes the four
 * names in declaration order and hands countryTranslations to the adapter for
 * Referee.CountryTranslations.
 */
package com.bradara.feature.match.api.model

import com.bradara.android.core.api.match.model.Person
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes [Referee] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class RefereeJsonAdapter(moshi: Moshi) : JsonAdapter<Referee>() {
    /**
     * The index order is person, role, countryTranslations, images; branches 0 to 3 below must
     * match it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("person", "role", "countryTranslations", "images")

    private val adapterPerson: JsonAdapter<Person> =
        moshi.adapter(Person::class.java, emptySet(), "person")

    private val adapterPersonRoleNullable: JsonAdapter<PersonRole?> =
        moshi.adapter(PersonRole::class.java, emptySet(), "role")

    private val adapterCountryTranslations: JsonAdapter<Referee.CountryTranslations> =
        moshi.adapter(Referee.CountryTranslations::class.java, emptySet(), "countryTranslations")

    /**
     * Types.newParameterizedType builds the Map<String, String> type, so Moshi supplies a map
     * adapter for string keys and values rather than one for a raw Map.
     */
    private val adapterMapStringStringNullable: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "images")

    override fun toString(): String = "GeneratedJsonAdapter(Referee)"

    override fun fromJson(reader: JsonReader): Referee {
        var person: Person? = null
        var role: PersonRole? = null
        var countryTranslations: Referee.CountryTranslations? = null
        var images: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> person = adapterPerson.fromJson(reader) ?: throw Util.unexpectedNull("person", "person", reader)
                1 -> role = adapterPersonRoleNullable.fromJson(reader)
                // This nested object is read by the CountryTranslations adapter, so any failure
                // inside it, such as a missing name, ends this read too.
                2 -> countryTranslations = adapterCountryTranslations.fromJson(reader) ?: throw Util.unexpectedNull("countryTranslations", "countryTranslations", reader)
                // Example: "images":{"a":"b"} gives a one-entry map, while "images":null or no
                // images key gives null.
                3 -> images = adapterMapStringStringNullable.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // missingProperty here reports a key that never appeared; a key present with null was
        // already rejected in the loop.
        return Referee(
            person = person ?: throw Util.missingProperty("person", "person", reader),
            role = role,
            countryTranslations = countryTranslations ?: throw Util.missingProperty("countryTranslations", "countryTranslations", reader),
            images = images,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Referee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("person")
        adapterPerson.toJson(writer, value_.person)
        writer.name("role")
        // A null role is passed to the writer like any other null and is kept or dropped by its
        // serializeNulls setting.
        adapterPersonRoleNullable.toJson(writer, value_.role)
        writer.name("countryTranslations")
        adapterCountryTranslations.toJson(writer, value_.countryTranslations)
        writer.name("images")
        adapterMapStringStringNullable.toJson(writer, value_.images)
        writer.endObject()
    }
}
