package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes the wrapper whose only field is data.
 */
class BracketApiWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<BracketApiWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Elements are parsed through the adapter registered with Moshi for BracketApiDataModel.
     */
    private val listOfBracketApiDataModelAdapter: JsonAdapter<List<BracketApiDataModel>> =
        moshi.adapter(
            Types.d(
                List::class.java,
                BracketApiDataModel::class.java
            ), emptySet(), "data"
        )

    override fun toString(): String = "GeneratedJsonAdapter(BracketApiWrapper)"

    override fun fromJson(reader: JsonReader): BracketApiWrapper? {
        var data_: List<BracketApiDataModel>? = null
        reader.b()
        while (reader.e()) {
            when (reader.F(options)) {
                -1 -> {
                    reader.J()
                    reader.M()
                }
                // A null data value throws here. A missing key throws after the loop.
                0 -> data_ = listOfBracketApiDataModelAdapter.fromJson(reader)
                    ?: throw Util.m("data_", "data", reader)
                else -> {
                }
            }
        }
        reader.d()
        return BracketApiWrapper(
            data = data_ ?: throw Util.g("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BracketApiWrapper?) {
        // Writing a null wrapper throws. Callers must use nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.h("data")
        listOfBracketApiDataModelAdapter.toJson(writer, value.data)
        writer.e()
    }
}
