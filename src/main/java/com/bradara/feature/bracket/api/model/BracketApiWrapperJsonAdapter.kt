/*
 * Converts BracketApiWrapper to and from JSON with Moshi's streaming API. The data array is handed
 * to a List<BracketApiDataModel> adapter that the Moshi instance supplies for that parameterized
 * type. Each element therefore goes through whatever adapter Moshi holds for BracketApiDataModel.
 * Unknown top-level keys are skipped.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BracketApiWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<BracketApiWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType builds the List<BracketApiDataModel> type at runtime, because a
     * Java class literal cannot carry the element type.
     */
    private val listOfBracketApiDataModelAdapter: JsonAdapter<List<BracketApiDataModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BracketApiDataModel::class.java
            ), emptySet(), "data"
        )

    override fun toString(): String = "GeneratedJsonAdapter(BracketApiWrapper)"

    override fun fromJson(reader: JsonReader): BracketApiWrapper? {
        var data_: List<BracketApiDataModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null data value throws unexpectedNull and an absent key throws
                // missingProperty, so an empty array is the only way to parse no entries; both
                // errors name data_ as the property.
                0 -> data_ = listOfBracketApiDataModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        return BracketApiWrapper(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BracketApiWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfBracketApiDataModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
