/*
 * Converts Referee to and from a JSON object with the keys images, role, person and translations,
 * passing each value to a nested adapter taken from Moshi when the adapter is built. Reading
 * accepts the keys in any order, holds them in local nullable variables and skips unknown keys.
 * Referee is built only after the object closes, so role, person and translations must be present
 * and non-null, while images may be absent or null. Writing always emits the four names in the
 * same order.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RefereeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Referee>() {
  /**
   * selectName returns an index into this list, and fromJson's branches 0 to 3 depend on it, so
   * reordering these names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("images", "role", "person", "translations")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "images")

  private val roleAdapter: JsonAdapter<Referee.Role> = moshi.adapter(Referee.Role::class.java,
      emptySet(), "role")

  private val personAdapter: JsonAdapter<Person> = moshi.adapter(Person::class.java, emptySet(),
      "person")

  private val translationsAdapter: JsonAdapter<Referee.Translations> =
      moshi.adapter(Referee.Translations::class.java, emptySet(), "translations")

  override fun toString(): String = "GeneratedJsonAdapter(Referee)"

  override fun fromJson(reader: JsonReader): Referee {
    var images: Map<String, String>? = null
    var role: Referee.Role? = null
    var person: Person? = null
    var translations: Referee.Translations? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that occurs twice is simply reassigned, so the later value wins.
      when (reader.selectName(options)) {
        0 -> images = nullableMapOfStringStringAdapter.fromJson(reader)
        // An explicit JSON null for role fails here, while an absent role is reported later as a
        // missing property.
        1 -> role = roleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        2 -> person = personAdapter.fromJson(reader) ?: throw Util.unexpectedNull("person", "person",
            reader)
        3 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations",
            "translations", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only role and person reaches here with translations still
    // null and throws missingProperty for translations.
    return Referee(
        images = images,
        role = role ?: throw Util.missingProperty("role", "role", reader),
        person = person ?: throw Util.missingProperty("person", "person", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Referee?) {
    // Null is rejected rather than written, so callers needing nullable output must wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The images name is written even when value_.images is null, and the value is left to the
    // nullable map adapter.
    writer.name("images")
    nullableMapOfStringStringAdapter.toJson(writer, value_.images)
    writer.name("role")
    roleAdapter.toJson(writer, value_.role)
    writer.name("person")
    personAdapter.toJson(writer, value_.person)
    writer.name("translations")
    translationsAdapter.toJson(writer, value_.translations)
    writer.endObject()
  }
}
