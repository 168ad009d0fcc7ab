/*
 * Converts PredictionType to and from JSON with Moshi, passing each field to a typed adapter
 * obtained from the Moshi instance at construction. Reading matches each name against a fixed
 * option list and collects values into nullable locals. It then builds the object and attaches the
 * popular-predictions list afterwards, since that property is not a constructor parameter. Writing
 * emits the same seven keys in a fixed order, and matchId and id are neither read nor written.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PredictionTypeJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionType>() {

  /**
   * Each name's index here is its branch number in fromJson, so reordering these names requires
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "category", "name",
      "position", "max_points", "primary", "most_popular_predictions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "position")

  /**
   * Uses the boxed Integer type so that a JSON null for max_points can be read and written, unlike
   * the primitive adapter used for position.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxPoints")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "primary")

  private val listOfMostPopularPredictionAdapter:
      JsonAdapter<List<MostPopularPrediction>> = moshi.adapter(Types.newParameterizedType(
      MutableList::class.java, MostPopularPrediction::class.java), emptySet(),
      "mostPopularPredictions")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PredictionType").append(')') }

  override fun fromJson(reader: JsonReader): PredictionType {
    var type: String? = null
    var category: String? = null
    var name: String? = null
    var position: Int? = null
    var maxPoints: Int? = null
    var primary: Boolean? = null
    var mostPopularPredictions: List<MostPopularPrediction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required field fails immediately, while an absent one fails later
        // when the object is constructed.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
            reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
            reader)
        // max_points is the only field where both null and absence are accepted and left as null.
        4 -> maxPoints = nullableIntAdapter.fromJson(reader)
        5 -> primary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primary", "primary",
            reader)
        6 -> mostPopularPredictions =
            listOfMostPopularPredictionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mostPopularPredictions",
            "most_popular_predictions", reader)
      }
    }
    reader.endObject()
    // Any of the five required keys missing from the object throws here, reporting both its Kotlin
    // and JSON name.
    return PredictionType(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        maxPoints = maxPoints,
        primary = primary ?: throw Util.missingProperty("primary", "primary", reader),
      ).also { it.mostPopularPredictions = mostPopularPredictions ?: it.mostPopularPredictions }
  }

  override fun toJson(writer: JsonWriter, value_: PredictionType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("max_points")
    nullableIntAdapter.toJson(writer, value_.maxPoints)
    writer.name("primary")
    booleanAdapter.toJson(writer, value_.primary)
    writer.name("most_popular_predictions")
    listOfMostPopularPredictionAdapter.toJson(writer, value_.mostPopularPredictions)
    writer.endObject()
  }
}
