/*
 * Reads and writes ListResponse as an object with a result array, handing the whole array to one
 * Moshi adapter for a List of ListItem of the caller's type. That nested adapter uses the ListItem
 * adapter for each element, so a null or missing nodeData in any element fails the whole response.
 * Unknown keys are skipped, and toJson rejects a null response.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ListResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ListResponse<T>>() {
  init {
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * Building List<ListItem<types[0]>> keeps the element type, so each nodeData is parsed with the
   * adapter for T.
   */
  private val listOfListItemOfTNullableAnyAdapter: JsonAdapter<List<ListItem<T>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(ListItem::class.java, types[0])), emptySet(), "result")

  override fun toString(): String = "GeneratedJsonAdapter(ListResponse)"

  override fun fromJson(reader: JsonReader): ListResponse<T> {
    var result: List<ListItem<T>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An empty array is accepted; only a JSON null or an absent key fails.
            result = listOfListItemOfTNullableAnyAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("result", "result", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListResponse<T>(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    listOfListItemOfTNullableAnyAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
