/*
 * Reads and writes a generic wrapper object whose single required field "data" is decoded by the
 * adapter Moshi supplies for Data, parameterised with the one type argument given at construction.
 * fromJson skips unknown keys and fails when data is null or absent. toJson always emits exactly
 * that one field.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class ContentDotJsonJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<ContentDotJson<T>>() {
  init {
    // types[0] below supplies T, so any other count is rejected here before the array is indexed.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataOfTNullableAnyAdapter: JsonAdapter<Data<T>?> =
      moshi.adapter(Types.newParameterizedType(Data::class.java, types[0]), emptySet(), "data")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContentDotJson").append(')') }

  override fun fromJson(reader: JsonReader): ContentDotJson<T> {
    reader.beginObject()
    var data_: Data<T>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val dataJson = dataOfTNullableAnyAdapter.fromJson(reader)
          // A JSON null for data is rejected here. If the key appears twice, the last value wins.
          data_ = dataJson ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only an absent data key reaches this throw, after the whole object has been read.
    return ContentDotJson(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentDotJson<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataOfTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
