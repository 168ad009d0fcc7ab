/*
 * Converts EidosListResponse<T> for one concrete T, which the caller supplies as types[0]. The
 * "result" array is passed whole to a List<EidosListItem<T>> adapter obtained from Moshi, so each
 * entry's "nodeData" is read by whatever adapter Moshi resolves for EidosListItem<T>.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Reads and writes [EidosListResponse] under its JSON names; a required value that is missing or null fails
 * the read. Written by hand in the form of Moshi's generated adapters (no code generator runs in
 * this build).
 */
class EidosListResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<EidosListResponse<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Builds the nested type from types[0]; with T = String, the adapter requested is for
     * List<EidosListItem<String>>. An empty types array fails here with an index error at
     * construction.
     */
    private val adapterListEidosListItemT: JsonAdapter<List<EidosListItem<T>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(EidosListItem::class.java, types[0])), emptySet(), "items")

    override fun toString(): String = "GeneratedJsonAdapter(EidosListResponse)"

    override fun fromJson(reader: JsonReader): EidosListResponse<T> {
        var items: List<EidosListItem<T>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null "result" fails at once, and an absent key fails after
                // endObject. An empty array is therefore the only way to get a response with no
                // items.
                0 -> items = adapterListEidosListItemT.fromJson(reader) ?: throw Util.unexpectedNull("items", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EidosListResponse(
            items = items ?: throw Util.missingProperty("items", "result", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: EidosListResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        adapterListEidosListItemT.toJson(writer, value_.items)
        writer.endObject()
    }
}
