/*
 * Converts Category to and from a JSON object, passing each field to an adapter taken from the
 * Moshi instance at construction. fromJson matches keys by their index in options and collects
 * values in nullable locals. It also keeps a bit mask of which defaulted fields, location and
 * place_id, appeared. When both appeared it calls the primary constructor. Otherwise it calls a
 * constructor that takes the mask plus a marker, found by reflection and cached, so the data class
 * defaults fill the gaps. toJson writes all five keys in a fixed order.
 */
package com.bradara.feature.map.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson, from 0 for
   * title to 4 for type, so reordering them breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "category",
      "location", "place_id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val locationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  /**
   * This uses the same String type as stringAdapter, but its result is kept nullable, so a null
   * place_id is stored rather than rejected as it is for title and category.
   */
  private val placeIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "place_id")

  private val typeAdapter: JsonAdapter<FeaturedPlaceType> = moshi.adapter(FeaturedPlaceType::class.java,
      emptySet(), "type")

  @Volatile
  private var cachedConstructor: Constructor<Category>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Category").append(')') }

  override fun fromJson(reader: JsonReader): Category {
    var title: String? = null
    var category: String? = null
    var location: Location? = null
    var placeId: String? = null
    var type: FeaturedPlaceType? = null
    // -1 sets every bit: bit 2 is cleared when location appears and bit 3 when place_id appears,
    // so a bit still set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once, while a missing key is only caught
        // after the loop.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        2 -> {
          location = locationAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          placeId = placeIdAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 3).inv()
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both location and place_id present, -1 and ~4 and ~8 gives 0xFFFFFFF3 and the direct
    // call runs; a missing title, category or type throws missingProperty in either branch.
    return if (mask0 == 0xFFFFFFF3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Category(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          category = category ?: throw Util.missingProperty("category", "category", reader),
          location = location,
          placeId = placeId,
          type = type ?: throw Util.missingProperty("type", "type", reader)
      )
     } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Category> = this.cachedConstructor ?:
          Category::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Location::class.java, String::class.java, FeaturedPlaceType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // mask0 tells the constructor which of location and placeId to replace with defaults, and
      // the trailing null fills the marker slot.
      localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          category ?: throw Util.missingProperty("category", "category", reader),
          location,
          placeId,
          type ?: throw Util.missingProperty("type", "type", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Category?) {
    // A null value throws; to accept nulls, callers must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // location and place_id are written even when null, and the writer's serializeNulls setting
    // decides whether they appear.
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("location")
    locationAdapter.toJson(writer, value.location)
    writer.name("place_id")
    placeIdAdapter.toJson(writer, value.placeId)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
