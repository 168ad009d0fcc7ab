/*
 * Converts Round.Translations to and from a JSON object holding two string-to-string maps, name
 * and shortName. Neither property has a default, so fromJson needs no bit mask or reflection. It
 * reads both maps in any order, skips other keys, then calls the constructor directly, failing if
 * either map is absent or null.
 */
package com.bradara.feature.common.datamodels.general

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of Round.Translations, in the shape of the generated adapters.
 */
class Round_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Round.Translations>() {
    /**
     * The order must match the when branches below, since selectName returns the index of the
     * matched name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "shortName")

    private val nameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")

    private val shortNameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "shortName")

    override fun toString(): String = "GeneratedJsonAdapter(Round.Translations)"

    override fun fromJson(reader: JsonReader): Round.Translations {
        var name: Map<String, String>? = null
        var shortName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either map throws unexpectedNull with the property name and
                // reader path. A repeated key overwrites the earlier map.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> shortName = shortNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName", "shortName", reader)
            }
        }
        reader.endObject()
        // The missing-key checks run only after endObject, so the whole object is consumed before
        // a missing map is reported.
        return Round.Translations(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader)
        )
    }

    /**
     * Both maps are always written, because neither property can be null.
     */
    override fun toJson(writer: JsonWriter, value_: Round.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        shortNameAdapter.toJson(writer, value_.shortName)
        writer.endObject()
    }
}
