/*
 * Converts PresentedByConfig to and from a JSON object with three optional keys. One nullable
 * string adapter serves both colors, and a Map<Language, String> adapter serves the title.
 * fromJson records in a bit mask which keys appeared: when all three did, it calls the primary
 * constructor, and otherwise it calls the defaults-aware constructor reflectively. That
 * constructor is cached in a volatile field so later reads reuse the lookup. toJson always writes
 * all three keys, nulls included.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.android.core.api.helpmodels.Language
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "unused",
    "UNCHECKED_CAST",
    "RedundantSuspendModifier",
    "UNUSED_EXPRESSION",
)
public class PresentedByConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PresentedByConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "titleColor",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundColor")

  private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java,
      String::class.java), emptySet(), "title")

  /**
   * Concurrent first calls may each look the constructor up. Whichever result is stored last is
   * kept, and each lookup returns the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PresentedByConfig>? = null

  override fun fromJson(reader: JsonReader): PresentedByConfig {
    var backgroundColor: String? = null
    var titleColor: String? = null
    var title: Map<Language, String>? = null
    // Bits stay set for properties absent from the JSON, so their defaults apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here and still clears the bit, so an explicit null overrides
          // the default while an absent key does not.
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          titleColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          title = nullableMapOfLanguageStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three bits turns -1 into -8 (binary ...11111000). For example, an object with
    // only titleColor leaves mask0 at -3 and takes the reflective path.
    if (mask0 == -8) {
      return PresentedByConfig(
          backgroundColor = backgroundColor,
          titleColor = titleColor,
          title = title
      )
    }
    val localConstructor: Constructor<PresentedByConfig> = this.constructorRef
        ?: PresentedByConfig::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Map::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask and a null marker fill the constructor's trailing parameters, so it applies
    // defaults for the bits that are still set.
    return localConstructor.newInstance(
        backgroundColor,
        titleColor,
        title,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PresentedByConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("titleColor")
    nullableStringAdapter.toJson(writer, value_.titleColor)
    writer.name("title")
    nullableMapOfLanguageStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PresentedByConfig").append(')') }
}
