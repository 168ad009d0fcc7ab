/*
 * Reads and writes ListItem as a JSON object with a single nodeData field, handing the payload to
 * an adapter that Moshi resolves for the one type argument. fromJson scans the names, keeps the
 * last nodeData it sees and fails if that value is null or absent. toJson always writes the field.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ListItemJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ListItem<T>>() {
  init {
    // Exactly one Type is needed because types[0] alone selects the payload adapter.
    require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("nodeData")

  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(),
      "nodeData")

  override fun toString(): String = "GeneratedJsonAdapter(ListItem)"

  override fun fromJson(reader: JsonReader): ListItem<T> {
    var nodeData: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws here instead of leaving nodeData unset, so an explicit null and a
            // missing key fail with different errors.
            nodeData = tNullableAnyAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("nodeData", "nodeData", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListItem<T>(
        nodeData = nodeData ?: throw Util.missingProperty("nodeData", "nodeData", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListItem<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nodeData")
    tNullableAnyAdapter.toJson(writer, value_.nodeData)
    writer.endObject()
  }
}
