/*
 * Converts Stadium to and from JSON by index dispatch. Options fixes the five key names, fromJson
 * collects each value into a local, and the Stadium is built only after the closing brace. The id,
 * translations and city fields are required, while geolocation and images may be null or absent.
 * Nested values go through adapters taken from the Moshi instance, so City handling is whatever
 * adapter Moshi supplies for that type.
 */
package com.bradara.android.core.api.match.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

//ktlint-disable no-wildcard-imports
//  ktlint-disable trailing-comma-on-declaration-site
//  ktlint-disable trailing-comma-on-call-site
class StadiumJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Stadium>() {
  /**
   * The position of each name is the index selectName returns, so the when branches below depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "translations", "geolocation",
      "city", "images")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(),
      "id")

  private val translationsAdapter: JsonAdapter<Stadium.Translations> =
      moshi.adapter(Stadium.Translations::class.java, emptySet(), "translations")

  private val nullableGeoLocationAdapter: JsonAdapter<Stadium.GeoLocation?> =
      moshi.adapter(Stadium.GeoLocation::class.java, emptySet(), "geolocation")

  private val cityAdapter: JsonAdapter<Stadium.City> =
      moshi.adapter(Stadium.City::class.java, emptySet(), "city")

  /**
   * The parameterized type keeps the String key and value types, which a plain Map class token
   * would lose to erasure.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "images")

  override fun toString(): String = "GeneratedJsonAdapter(Stadium)"

  override fun fromJson(reader: JsonReader): Stadium {
    var id: String? = null
    var translations: Stadium.Translations? = null
    var geolocation: Stadium.GeoLocation? = null
    var city: Stadium.City? = null
    var images: Map<String, String>? = null
    reader.beginObject()
    // A repeated key is read again, and its later value replaces the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
        // An explicit JSON null is accepted here and leaves geolocation null, the same as leaving
        // the key out.
        2 -> geolocation = nullableGeoLocationAdapter.fromJson(reader)
        3 -> city = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
        4 -> images = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here with missingProperty. A key that is present
    // with a null value fails earlier with unexpectedNull. For example, omitting city reports a
    // missing property, while "city": null reports an unexpected null.
    return Stadium(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        translations = translations ?: throw Util.missingProperty("translations",
            "translations", reader),
        geolocation = geolocation,
        city = city ?: throw Util.missingProperty("city", "city", reader),
        images = images
    )
  }

  override fun toJson(writer: JsonWriter, value: Stadium?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.name("geolocation")
    nullableGeoLocationAdapter.toJson(writer, value.geolocation)
    writer.name("city")
    cityAdapter.toJson(writer, value.city)
    writer.name("images")
        nullableMapOfStringStringAdapter.toJson(writer, value.images)
    writer.endObject()
  }
}
