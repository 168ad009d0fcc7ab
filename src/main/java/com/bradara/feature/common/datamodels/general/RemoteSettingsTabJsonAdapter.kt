/*
 * Reads and writes RemoteSettingsTab as JSON, with required "enabled" and "type" keys and an
 * optional "seasonYear" that defaults to null. fromJson uses mask to track whether seasonYear was
 * seen. If it was, the primary constructor is called directly. If not, the Kotlin default-argument
 * constructor is found by reflection, cached in constructorRef and called with the mask, so the
 * declared default applies. toJson always writes all three keys, including seasonYear when it is
 * null.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteSettingsTabJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSettingsTab>() {

    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "type", "seasonYear")
    private val booleanAdapter: JsonAdapter<Boolean>
    private val rsTabAdapter: JsonAdapter<RsTab>
    private val nullableStringAdapter: JsonAdapter<String?>

    @Volatile
    private var constructorRef: Constructor<RemoteSettingsTab>? = null

    init {
        this.booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
        this.rsTabAdapter = moshi.adapter(RsTab::class.java, emptySet(), "type")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "seasonYear")
    }

    override fun toString(): String {
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("RemoteSettingsTab")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RemoteSettingsTab {
        var enabled: Boolean? = null
        var type: RsTab? = null
        var seasonYear: String? = null
        // Each bit stands for a constructor parameter, and a set bit means "use the default".
        // Starting at -1 sets every bit.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader)
                    if (enabled == null) {
                        throw Util.unexpectedNull("enabled", "enabled", reader)
                    }
                }
                1 -> {
                    type = rsTabAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    // No null check follows this read, so an explicit JSON null is accepted and
                    // leaves seasonYear null.
                    seasonYear = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2, which belongs to the third parameter, seasonYear. -1 becomes
                    // -5, whether the value read was a string or null.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // -5 means seasonYear was present, so every argument is known and no defaults are needed.
        if (mask == -5) {
            if (enabled == null) {
                throw Util.missingProperty("enabled", "enabled", reader)
            }
            val enabledValue = enabled
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            return RemoteSettingsTab(enabledValue, type, seasonYear)
        }

        var ctor = constructorRef
        if (ctor == null) {
            // Matches the extra constructor Kotlin emits for default arguments: the three
            // parameters, then an int bit mask, then a marker argument.
            ctor = RemoteSettingsTab::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                RsTab::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = ctor
        }

        // Five slots: enabled, type, seasonYear (null here, replaced by its default), the mask,
        // and null for the marker.
        val result = arrayOfNulls<Any>(5)
        if (enabled == null) {
            throw Util.missingProperty("enabled", "enabled", reader)
        }
        result[0] = enabled
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        result[1] = type
        result[2] = seasonYear
        result[3] = mask
        result[4] = null
        return ctor.newInstance(*result)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteSettingsTab?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("type")
        rsTabAdapter.toJson(writer, value_.type)
        writer.name("seasonYear")
        nullableStringAdapter.toJson(writer, value_.seasonYear)
        writer.endObject()
    }
}
