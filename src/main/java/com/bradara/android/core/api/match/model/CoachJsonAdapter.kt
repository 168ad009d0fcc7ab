/*
 * Converts Coach objects to and from JSON with Moshi, delegating each of the four fields to an
 * adapter obtained from the shared Moshi instance. fromJson collects fields into nullable locals
 * in whatever order they arrive, then builds a Coach once the object closes. toJson writes the
 * same four names in a fixed order.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CoachJsonAdapter(moshi: Moshi) : JsonAdapter<Coach>() {
    /**
     * The order of these names fixes the indices selectName returns, so branches 0 to 3 in
     * fromJson must stay aligned with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl",
        "person",
        "role",
        "translations"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imageUrl"
    )

    private val personAdapter: JsonAdapter<Person> = moshi.adapter(
        Person::class.java,
        emptySet(),
        "person"
    )

    private val roleAdapter: JsonAdapter<Coach.Role> = moshi.adapter(
        Coach.Role::class.java,
        emptySet(),
        "role"
    )

    private val coachTranslationsAdapter: JsonAdapter<CoachTranslations> = moshi.adapter(
        CoachTranslations::class.java,
        emptySet(),
        "translations"
    )

    override fun toString(): String = "GeneratedJsonAdapter(Coach)"

    override fun fromJson(reader: JsonReader): Coach {
        var imageUrl: String? = null
        var person: Person? = null
        var role: Coach.Role? = null
        var translations: CoachTranslations? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once, before the missing-property
                // check is reached.
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl",
                    "imageUrl", reader
                )
                1 -> person = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "person",
                    "person", reader
                )
                2 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "role",
                    "role", reader
                )
                3 -> translations = coachTranslationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "translations",
                    "translations", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Names outside options come back as -1. Skipping the value as well keeps the
                    // reader positioned at the next key, so unknown keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys absent from the object throws missingProperty here, so a Coach is
        // returned only with every field set.
        return Coach(
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            person = person ?: throw Util.missingProperty("person", "person", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
            translations = translations ?: throw Util.missingProperty("translations", "translations",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Coach?) {
        // A null Coach is rejected; writing null needs the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("person")
        personAdapter.toJson(writer, value_.person)
        writer.name("role")
        roleAdapter.toJson(writer, value_.role)
        writer.name("translations")
        coachTranslationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }
}
