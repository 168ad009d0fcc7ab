package com.bradara.android.core.api.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import timber.log.Timber
import java.lang.reflect.Type
import java.util.Objects

/**
 * Adapter factory that skips individual entries in a JSON array that cannot be parsed into the list item type, rather
 * than failing the parsing of the whole array.
 */
class SkipBadElementsListAdapter(private val elementAdapter: JsonAdapter<Any>) : JsonAdapter<List<*>>() {
    override fun fromJson(reader: JsonReader): List<Any?>? {
        val result = ArrayList<Any?>()
        reader.beginArray()
        while (reader.hasNext()) {
            try {
                // peekJson parses a copy, leaving the reader on this element for the skipValue
                // below.
                result.add(elementAdapter.fromJson(reader.peekJson()))
            }
            catch (ignored: JsonDataException) {
                // a bad item was encountered. skip this item and don't add it to the list
            }
            catch (e: Exception) {
                // Any other failure is logged, and the element is dropped as well.
                Timber.e(e)
            }
            // Runs after success and failure alike, so exactly one element is consumed per pass.
            reader.skipValue()
        }
        reader.endArray()
        // An empty array yields an empty list; elements that decode to null stay as null entries.
        return result
    }

    override fun toJson(writer: JsonWriter, value: List<*>?) {
        val list = Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginArray()
        for (o1 in list) {
            elementAdapter.toJson(writer, o1)
        }
        writer.endArray()
    }

    object Factory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
            // Claims only unannotated List types; annotated lists and other collection types fall
            // through to later adapters.
            if (annotations.isNotEmpty() || Types.getRawType(type)  != List::class.java) return null
            return SkipBadElementsListAdapter(moshi.adapter(Types.collectionElementType(type, List::class.java))).nullSafe()
        }
    }
}
