/*
 * Reads and writes PredictionData as an object with five required keys (type, category, name,
 * points and prediction) and an optional data key. fromJson gathers the required values, passes
 * them to the constructor once the object closes, and only then assigns data, which is not a
 * constructor parameter. toJson writes all six keys in options order.
 */
package com.bradara.gaminghub.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts PredictionData to and from JSON. The Room-only predictionId is neither read nor
 * written; "data" is set after construction, only when present.
 */
class PredictionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PredictionData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "category", "name", "points", "prediction", "data")

    /**
     * This adapter is shared by type, category and name; the "type" label only names the field in
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "points")
    private val predictedDataAdapter: JsonAdapter<PredictedData> =
        moshi.adapter(PredictedData::class.java, emptySet(), "prediction")
    /**
     * This adapter is nullable, so a JSON null for data is accepted and stored as null rather than
     * throwing.
     */
    private val nullablePredictedDataObjectsAdapter: JsonAdapter<PredictedDataObjects?> =
        moshi.adapter(PredictedDataObjects::class.java, emptySet(), "data")

    /**
     * Capacity 36 is the exact length of the returned text: a 20-character prefix, two parentheses
     * and the 14 letters of PredictionData.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter").append('(').append("PredictionData").append(')')
    }

    override fun fromJson(reader: JsonReader): PredictionData {
        reader.beginObject()
        var type: String? = null
        var category: String? = null
        var name: String? = null
        var points: Int? = null
        var prediction: PredictedData? = null
        var data: PredictedDataObjects? = null
        // dataSet tells an absent data key from one given as null. Both leave the local null, but
        // only a present key overwrites the value result already holds.
        var dataSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                4 -> prediction = predictedDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prediction", "prediction", reader)
                5 -> {
                    data = nullablePredictedDataObjectsAdapter.fromJson(reader)
                    dataSet = true
                }
            }
        }
        reader.endObject()
        // Required fields are checked in this argument order, so when both type and name are
        // missing, the error names type.
        val result = PredictionData(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
            prediction = prediction ?: throw Util.missingProperty("prediction", "prediction", reader),
        )
        // Example: "data": null sets dataSet, so result.data becomes null; without the key,
        // result.data keeps whatever PredictionData starts it with.
        if (dataSet) result.data = data
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PredictionData?) {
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
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("prediction")
        predictedDataAdapter.toJson(writer, value_.prediction)
        // data is always named, even when null; the writer's serializeNulls setting decides
        // whether a null one is emitted.
        writer.name("data")
        nullablePredictedDataObjectsAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
