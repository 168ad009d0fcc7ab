/*
 * Converts InfographicContentItem to and from JSON as an object with a single "figure" array, each
 * element handled by the Figure adapter obtained from Moshi. A missing or null "figure" throws,
 * unknown keys are skipped, and an empty array is accepted. The derived credits, caption,
 * infographic and imageUrl fields are never written. After decoding, the constructor recomputes
 * them from the first figure.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InfographicContentItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InfographicContentItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("figure")

  /**
   * List<Figure> needs a parameterized type, since a plain class token would lose the element
   * type.
   */
  private val listOfFigureAdapter: JsonAdapter<List<Figure>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Figure::class.java), emptySet(),
      "figure")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("InfographicContentItem").append(')') }

  public override fun fromJson(reader: JsonReader): InfographicContentItem {
    var figure: List<Figure>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> figure = listOfFigureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("figure",
            "figure", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InfographicContentItem(
        figure = figure ?: throw Util.missingProperty("figure", "figure", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfographicContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("figure")
    listOfFigureAdapter.toJson(writer, value_.figure)
    writer.endObject()
  }
}
