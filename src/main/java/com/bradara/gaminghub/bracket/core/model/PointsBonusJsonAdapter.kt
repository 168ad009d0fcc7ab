/*
 * Converts PointsBonus to and from a JSON object. fromJson matches each key against the options
 * table, reads its value with one of three delegate adapters taken from the Moshi instance at
 * construction, and builds the object only after the closing brace. toJson writes all six keys in
 * a fixed order.
 */
package com.bradara.gaminghub.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointsBonusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PointsBonus>() {
  /**
   * Key order fixes the indices that selectName returns: total_picks is 0 and points is 5.
   * Reordering this list without reordering the when branches would send values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "total_picks",
      "is_finished",
      "is_in_progress",
      "to_be_confirmed",
      "correct_picks",
      "points",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPicks")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isFinished")

  /**
   * Uses the boxed Integer type so that a JSON null decodes to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "points")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PointsBonus").append(')') }

  override fun fromJson(reader: JsonReader): PointsBonus {
    // Every local starts as null, so a null after the loop means the key never appeared. For
    // points, a missing key and an explicit null both end as null.
    var totalPicks: Int? = null
    var isFinished: Boolean? = null
    var isInProgress: Boolean? = null
    var toBeConfirmed: Boolean? = null
    var correctPicks: Int? = null
    var points: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options gives -1. A duplicate key is not rejected, and its later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
            totalPicks = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("totalPicks", "total_picks", reader)
        }
        1 -> {
            isFinished = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("isFinished", "is_finished", reader)
        }
        2 -> {
          isInProgress = booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("isInProgress", "is_in_progress", reader)
        }
        3 -> {
          toBeConfirmed = booleanAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("toBeConfirmed", "to_be_confirmed", reader)
        }
        4 -> {
          correctPicks = intAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("correctPicks", "correct_picks", reader)
        }
        5 -> {
          points = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Consumes the unknown name and its value so the reader stays on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key throws an error that names both the property and the JSON key. For
    // example, an object with only total_picks fails on is_finished.
    return PointsBonus(
        totalPicks = totalPicks ?: throw Util.missingProperty("totalPicks", "total_picks", reader),
        isFinished = isFinished ?: throw Util.missingProperty("isFinished", "is_finished", reader),
        isInProgress = isInProgress ?: throw Util.missingProperty("isInProgress",
            "is_in_progress", reader),
        toBeConfirmed = toBeConfirmed ?: throw Util.missingProperty("toBeConfirmed",
            "to_be_confirmed", reader),
        correctPicks = correctPicks ?: throw Util.missingProperty("correctPicks", "correct_picks",
            reader),
        points = points,
    )
  }

  override fun toJson(writer: JsonWriter, value: PointsBonus?) {
    // A null value is rejected here, so writing a JSON null needs a null-safe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_picks")
    intAdapter.toJson(writer, value.totalPicks)
    writer.name("is_finished")
    booleanAdapter.toJson(writer, value.isFinished)
    writer.name("is_in_progress")
    booleanAdapter.toJson(writer, value.isInProgress)
    writer.name("to_be_confirmed")
    booleanAdapter.toJson(writer, value.toBeConfirmed)
    writer.name("correct_picks")
    intAdapter.toJson(writer, value.correctPicks)
    writer.name("points")
    nullableIntAdapter.toJson(writer, value.points)
    writer.endObject()
  }
}
