/*
 * Converts Filter to and from JSON, where both keys are optional and may be null. fromJson records
 * in a bitmask which keys appeared. If both appeared it calls the constructor directly; otherwise
 * it calls Filter's defaults constructor reflectively, so absent keys take their declared
 * defaults. toJson always writes both keys, nulls included.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FilterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Filter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "section")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "kind")

  @Volatile
  private var constructorRef: Constructor<Filter>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Filter").append(')') }

  override fun fromJson(reader: JsonReader): Filter {
    var kind: String? = null
    var section: String? = null
    // All bits start set. Bit 0 is cleared when "kind" is read and bit 1 when "section" is read,
    // even if the value is null. Example: if only "kind" appears the mask is -2, so bit 1 tells
    // the constructor to default section.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          kind = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          section = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with its two low bits cleared, so it means both keys appeared.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Filter(
          kind = kind,
          section = section
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Filter> = this.constructorRef ?:
          Filter::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          kind,
          section,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Filter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value_.kind)
    writer.name("section")
    nullableStringAdapter.toJson(writer, value_.section)
    writer.endObject()
  }
}
