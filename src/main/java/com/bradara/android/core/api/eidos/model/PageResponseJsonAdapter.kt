/*
 * Reads and writes PageResponse<T> for a concrete T, using the payload adapter Moshi returns for
 * the single type argument passed in types. When parsing, the model value must be present and
 * non-null; unknown keys are skipped.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PageResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<PageResponse<T>>() {
  /**
   * Construction fails with IllegalArgumentException unless exactly one type argument is given;
   * for example, PageResponse<PageLink> supplies [PageLink].
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("model")

  /**
   * Because T is resolved at runtime, the adapter for types[0] decides how the payload is parsed,
   * and even a nullable T cannot hold null here because fromJson throws on it.
   */
  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "model")

  override fun toString(): String = "GeneratedJsonAdapter(PageResponse)"

  override fun fromJson(reader: JsonReader): PageResponse<T> {
    var model: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          model = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model",
              "model", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PageResponse(
        model = model ?: throw Util.missingProperty("model", "model", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PageResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("model")
    tNullableAnyAdapter.toJson(writer, value_.model)
    writer.endObject()
  }
}
