/*
 * Reads and writes PredictionDataRequestStruct as a JSON object holding one "predictions" array,
 * whose elements go through the adapter Moshi supplies for PredictionDataRequest. fromJson keeps
 * the last "predictions" value it sees, skips any other key, and fails if the key is absent or
 * null; toJson writes the key for every non-null value.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * "predictions" is required.
 */
public class PredictionDataRequestStructJsonAdapter(moshi: Moshi) :
    JsonAdapter<PredictionDataRequestStruct>() {
  /**
   * selectName returns an index into these names, so 0 means "predictions" and -1 means a key not
   * listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("predictions")

  private val listOfPredictionDataRequestAdapter: JsonAdapter<List<PredictionDataRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PredictionDataRequest::class.java),
      emptySet(), "predictions")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PredictionDataRequestStruct").append(')')
        }

  override fun fromJson(reader: JsonReader): PredictionDataRequestStruct {
    var predictions: List<PredictionDataRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> predictions = listOfPredictionDataRequestAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("predictions", "predictions", reader)
        -1 -> {
          // An unknown key needs both its name and its value skipped before the loop can read the
          // next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check comes after endObject, so it fails only once the whole object has been
    // consumed.
    return PredictionDataRequestStruct(
        predictions = predictions ?: throw Util.missingProperty("predictions", "predictions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PredictionDataRequestStruct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("predictions")
    listOfPredictionDataRequestAdapter.toJson(writer, value_.predictions)
    writer.endObject()
  }
}
