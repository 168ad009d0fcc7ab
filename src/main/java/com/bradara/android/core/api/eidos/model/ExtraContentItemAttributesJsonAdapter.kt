/*
 * Converts ExtraContentItemAttributes to and from JSON, handing each field to a Moshi adapter that
 * the constructor looks up once. fromJson matches keys against a prebuilt options table and skips
 * unknown keys. It also requires "emk-type" to be present and non-null. toJson writes all three
 * keys in a fixed order and passes nulls to the nested adapters.
 */
package com.bradara.android.core.api.eidos.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraContentItemAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtraContentItemAttributes>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is type, 1 is id and 2 is
     * extraClass.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("emk-type", "emk-data-id", "emk-class")

    private val extraAttributeTypeAdapter: JsonAdapter<ExtraAttributeType> =
        moshi.adapter(ExtraAttributeType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableExtraClassTypeAdapter: JsonAdapter<ExtraClassType?> =
        moshi.adapter(ExtraClassType::class.java, emptySet(), "extraClass")

    override fun toString(): String = "GeneratedJsonAdapter(ExtraContentItemAttributes)"

    override fun fromJson(reader: JsonReader): ExtraContentItemAttributes {
        var type: ExtraAttributeType? = null
        var id: String? = null
        var extraClass: ExtraClassType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    type = extraAttributeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "emk-type", reader)
                1 ->
                    id = nullableStringAdapter.fromJson(reader)
                2 ->
                    extraClass = nullableExtraClassTypeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing "emk-type" key leaves type null and throws here; if a key repeats, the later
        // value overwrites the earlier one.
        return ExtraContentItemAttributes(type ?: throw Util.missingProperty("type", "emk-type", reader), id, extraClass)
    }

    override fun toJson(writer: JsonWriter, value_: ExtraContentItemAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emk-type")
        extraAttributeTypeAdapter.toJson(writer, value_.type)
        writer.name("emk-data-id")
        // A null id or extraClass still goes through its adapter, so it is written as null or
        // dropped, depending on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("emk-class")
        nullableExtraClassTypeAdapter.toJson(writer, value_.extraClass)
        writer.endObject()
    }
}
