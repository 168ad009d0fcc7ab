/*
 * Converts an ElementsItem to and from a JSON object whose keys "_type" and "_html" differ from
 * the Kotlin property names type and html. Reading matches keys through an options list, skips
 * unknown ones and requires both keys to be present and non-null. Writing emits both keys.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NullableProblems", "EqualsWithHashCode", "ToStringWithoutToString")
class ElementsItemJsonAdapter(

    moshi: Moshi
) : JsonAdapter<ElementsItem>() {

    /**
     * These are the JSON names, not the property names: index 0 is "_type" and index 1 is "_html",
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_type", "_html")

    /**
     * The trailing "type" argument is the Kotlin property name, unlike the "_type" JSON key.
     */
    private val typeAdapter: JsonAdapter<ElementsItem.Type> =
        moshi.adapter<ElementsItem.Type>(ElementsItem.Type::class.java, emptySet(),
            "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(),
            "html")

    override fun fromJson(reader: JsonReader): ElementsItem {
        var type: ElementsItem.Type? = null
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Error helpers get both the property name and the JSON key, for example "type"
                // and "_type", so a failure can be traced in either the model or the payload.
                0 -> type = this.typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_type", reader)
                1 -> html = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html", reader)
                -1 -> {
                    // an unknown name encountered
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ElementsItem(
            type = type ?: throw Util.missingProperty("type", "_type", reader),
            html = html ?: throw Util.missingProperty("html", "_html", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ElementsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("_html")
        this.stringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ElementsItem").append(')')
        }
    }
}
