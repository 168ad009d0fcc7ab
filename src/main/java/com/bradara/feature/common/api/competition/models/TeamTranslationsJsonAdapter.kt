/*
 * Reads and writes TeamTranslations, a JSON object of up to three optional maps of strings to
 * strings. fromJson reads whichever keys are present and notes in a bit mask which ones it has
 * seen. If all three were seen it calls the plain constructor; otherwise it calls the
 * default-arguments constructor, found by reflection and cached, which fills absent keys from
 * TeamTranslations' defaults. toJson writes all three keys back.
 */
package com.bradara.feature.common.api.competition.models

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlinx.parcelize.Parcelize

/**
 * The JSON form of TeamTranslations, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class TeamTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<TeamTranslations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "shortName", "countryName")

    private val displayNameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "displayName")

    private val shortNameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "shortName")

    private val countryNameAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "countryName")

    @Volatile
    private var constructorRef: Constructor<TeamTranslations>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TeamTranslations)"

    override fun fromJson(reader: JsonReader): TeamTranslations {
        var displayName: Map<String, String>? = null
        var shortName: Map<String, String>? = null
        var countryName: Map<String, String>? = null
        // Bits 0 to 2 start set, and each key that is present clears its own bit; a key present
        // with a null value still clears it, so the null is kept.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayName = displayNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    shortName = shortNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    countryName = countryNameAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, reached only when all three keys appeared. For
        // example, JSON with only displayName clears bit 0, giving mask = -1 - 1 = -2, so the
        // reflective path runs and shortName and countryName take their defaults.
        if (mask == -8) {
            return TeamTranslations(
                displayName = displayName,
                shortName = shortName,
                countryName = countryName
            )
        }
        // The constructor is looked up once, from the three Map parameters plus the Int mask and
        // Moshi's marker type, then kept in constructorRef. This list must match TeamTranslations'
        // constructor, or the lookup fails at runtime.
        val localConstructor = constructorRef ?: TeamTranslations::class.java.getDeclaredConstructor(
            Map::class.java,
            Map::class.java,
            Map::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            displayName,
            shortName,
            countryName,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamTranslations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order displayName, shortName, countryName, whatever their
        // values; null maps are left to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("displayName")
        displayNameAdapter.toJson(writer, value_.displayName)
        writer.name("shortName")
        shortNameAdapter.toJson(writer, value_.shortName)
        writer.name("countryName")
        countryNameAdapter.toJson(writer, value_.countryName)
        writer.endObject()
    }
}
