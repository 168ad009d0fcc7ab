/*
 * Converts PresentedByConfig to and from a JSON object with the keys backgroundColor, titleColor
 * and title. fromJson reads the keys in any order into locals and records in a bit mask which keys
 * appeared. When all three appeared it calls the primary constructor. Otherwise it uses reflection
 * to call the Kotlin default-arguments constructor, so absent properties take their declared
 * defaults. toJson writes all three properties in a fixed order, and the reflected constructor is
 * looked up once and kept in constructorRef.
 */
package com.bradara.feature.common.datamodels.general

import android.graphics.Color
import androidx.annotation.ColorInt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of PresentedByConfig, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class PresentedByConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PresentedByConfig>() {
    /**
     * The index of a name in this list is the value selectName returns, so the order must match
     * the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "titleColor", "title")

    private val backgroundColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundColor")

    private val titleColorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "titleColor")

    private val titleAdapter: JsonAdapter<Map<Language, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<PresentedByConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PresentedByConfig)"

    override fun fromJson(reader: JsonReader): PresentedByConfig {
        var backgroundColor: String? = null
        var titleColor: String? = null
        var title: Map<Language, String>? = null
        // Starts with all bits set, and bit i is cleared when key i is read, so a bit still set
        // after the loop means that parameter takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and its
                    // value must both be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    backgroundColor = backgroundColorAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so a null in the JSON overrides
                    // the default instead of falling back to it.
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    titleColor = titleColorAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    title = titleAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, which means every key was read. With only title
        // present, the mask is -1 with bit 2 cleared, which is -5, so the reflective path runs.
        if (mask == -8) {
            return PresentedByConfig(
                backgroundColor = backgroundColor,
                titleColor = titleColor,
                title = title
            )
        }
        val localConstructor = constructorRef ?: PresentedByConfig::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Map::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The mask picks which defaults apply, and the trailing null fills the
        // DefaultConstructorMarker parameter.
        return localConstructor.newInstance(
            backgroundColor,
            titleColor,
            title,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PresentedByConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundColor")
        backgroundColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("titleColor")
        titleColorAdapter.toJson(writer, value_.titleColor)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
