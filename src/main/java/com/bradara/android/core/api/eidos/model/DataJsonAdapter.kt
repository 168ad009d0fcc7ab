/*
 * Handles Data<T>, a wrapper object with one "document" key. The adapter for the document is
 * chosen at construction from the single type argument Moshi passes in. Reading skips other keys
 * and fails on a null or missing document, and writing emits exactly that one key.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("NullableProblems", "EqualsWithHashCode", "ToStringWithoutToString")
class DataJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<Data<T>>() {

    /**
     * types must hold exactly one entry, the resolved type for T; for example,
     * Data<ContentListModel> passes [ContentListModel]. Any other count throws
     * IllegalArgumentException before types[0] is read.
     */
    init {
        require (types.size == 1) {
            val requirement = 1
            val actual = types.size
            "TypeVariable mismatch: Expecting $requirement type for generic type variables [T], but received $actual"
        }
    }


    private val options: JsonReader.Options = JsonReader.Options.of("document")

    /**
     * This relies on the init check above having run first, because Kotlin runs initializers in
     * declaration order.
     */
    private val tAnyAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "document")

    override fun fromJson(reader: JsonReader): Data<T> {
        var document: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Because T is unbounded, a delegate that returns null is rejected here rather
                // than stored as the document.
                0 -> document = this.tAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("document", "document", reader)
                -1 -> {
                    // an unknown name encountered
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Data<T>(
                document = document ?: throw Util.missingProperty("document", "document", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Data<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("document")
        this.tAnyAdapter.toJson(writer, value_.document)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("Data").append(')')
        }
    }
}
