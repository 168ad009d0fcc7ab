/*
 * Reads and writes PredictionDataRequest, one entry of a predict request body, as an object with
 * type and prediction keys. Unknown keys are skipped, and a repeated key keeps its last value.
 * Both fields are checked only after the object closes. toJson always writes type first, then
 * prediction.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Both "type" and "prediction" are required.
 */
public class PredictionDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionDataRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "prediction")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * The nested predicted values are handled by Moshi's PredictedData adapter, which decides their
   * keys.
   */
  private val predictedDataAdapter: JsonAdapter<PredictedData> =
      moshi.adapter(PredictedData::class.java, emptySet(), "prediction")

  /**
   * Capacity 43 is the exact length of the returned text: a 20-character prefix, two parentheses
   * and the 21 letters of PredictionDataRequest.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PredictionDataRequest").append(')')
        }

  override fun fromJson(reader: JsonReader): PredictionDataRequest {
    var type: String? = null
    var prediction: PredictedData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> prediction = predictedDataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("prediction", "prediction", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent type is reported before an absent prediction, because the arguments are evaluated
    // in order.
    return PredictionDataRequest(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        prediction = prediction ?: throw Util.missingProperty("prediction", "prediction", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PredictionDataRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("prediction")
    predictedDataAdapter.toJson(writer, value_.prediction)
    writer.endObject()
  }
}
