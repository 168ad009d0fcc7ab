/*
 * Converts MapSettings to and from a JSON object with the keys "type", "additionalUrl" and
 * "illustratedCategories". Each value goes through its own nullable adapter, which is taken from
 * the Moshi instance at construction. fromJson accepts the keys in any order, skips unknown ones
 * and records in a bitmask which keys it saw. If all three keys are present, it calls the plain
 * constructor; otherwise it calls a reflective constructor that applies defaults for the unseen
 * keys. toJson writes all three keys every time.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapSettings>() {
  /**
   * selectName returns the position of the key in this list, so the order here must match branches
   * 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "additionalUrl",
      "illustratedCategories")

  private val nullableMapDisplayModeAdapter: JsonAdapter<MapDisplayMode?> =
      moshi.adapter(MapDisplayMode::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "additionalUrl")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "illustratedCategories")

  @Volatile
  private var constructorRef: Constructor<MapSettings>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MapSettings").append(')') }

  override fun fromJson(reader: JsonReader): MapSettings {
    var type: MapDisplayMode? = null
    var additionalUrl: String? = null
    var illustratedCategories: Map<String, String>? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableMapDisplayModeAdapter.fromJson(reader)
          // Bit values map 1 to type, 2 to additionalUrl and 4 to illustratedCategories, so they
          // must stay in step with the parameter order of the defaults constructor.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          additionalUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          illustratedCategories = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All properties present: no defaults needed
    if (mask0 == -8) {
      // -8 is -1 with its low three bits cleared; for example, JSON with only "type" leaves mask0
      // at -2, which skips this branch.
      return MapSettings(
          type = type,
          additionalUrl = additionalUrl,
          illustratedCategories = illustratedCategories
      )
    }
    // Otherwise go through the synthetic defaults constructor so missing properties get their defaults
    val localConstructor: Constructor<MapSettings> = this.constructorRef
        ?: MapSettings::class.java.getDeclaredConstructor(MapDisplayMode::class.java,
            String::class.java, Map::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask is passed as the Int parameter and null fills the marker parameter; with mask0 at
    // -2, the parsed type is kept and additionalUrl and illustratedCategories take their defaults.
    return localConstructor.newInstance(type, additionalUrl, illustratedCategories, mask0, null)
  }

  /**
   * A null MapSettings is rejected instead of being written as JSON null; callers that need nulls
   * must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: MapSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableMapDisplayModeAdapter.toJson(writer, value.type)
    writer.name("additionalUrl")
    nullableStringAdapter.toJson(writer, value.additionalUrl)
    writer.name("illustratedCategories")
    nullableMapOfStringStringAdapter.toJson(writer, value.illustratedCategories)
    writer.endObject()
  }
}
