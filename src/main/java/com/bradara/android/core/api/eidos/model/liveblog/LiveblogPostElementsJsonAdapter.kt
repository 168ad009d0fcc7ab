/*
 * Converts a LiveblogPostElements to and from a JSON object whose one known key, "_elements",
 * holds a list of ContentItem. fromJson walks the object's keys, fills body from that key and
 * skips every other key. toJson writes the value back under the same key. In both directions the
 * list itself is handled by an adapter built once from the Moshi instance.
 */
package com.bradara.android.core.api.eidos.model.liveblog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.android.core.api.eidos.model.ContentItem

class LiveblogPostElementsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostElements>() {
  /**
   * Index 0 here matches the 0 branch in fromJson, and selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_elements")

  private val nullableListOfNullableContentItemAdapter:
      JsonAdapter<List<com.bradara.android.core.api.eidos.model.ContentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      com.bradara.android.core.api.eidos.model.ContentItem::class.java),
      emptySet(), "body")

  override fun toString(): String = "GeneratedJsonAdapter(LiveblogPostElements)"

  override fun fromJson(reader: JsonReader): com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostElements {
    // Stays null when "_elements" is absent or holds JSON null, so the result's body may be null.
    // If the key appears more than once, the last value wins.
    var body: List<com.bradara.android.core.api.eidos.model.ContentItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body = nullableListOfNullableContentItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostElements(
        body = body
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: com.bradara.android.core.api.eidos.model.liveblog.LiveblogPostElements?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_elements")
    nullableListOfNullableContentItemAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
