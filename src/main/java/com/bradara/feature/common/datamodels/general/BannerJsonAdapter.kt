/*
 * Converts Banner to and from JSON with Moshi, where active is a required Boolean and sponsors is
 * an optional list of strings. fromJson tracks only sponsors in the bit mask, because active must
 * be present: an explicit null or a missing key throws. Depending on whether sponsors appeared, it
 * uses the primary constructor or the cached reflective default-argument constructor.
 */
package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.Banner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active", "sponsors")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "active")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "sponsors")

    @Volatile
    private var constructorRef: Constructor<Banner>? = null

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("Banner").append(')')
    }

    public override fun fromJson(reader: JsonReader): Banner {
        var active: Boolean? = null
        var sponsors: List<String>? = null
        // Each cleared bit marks an optional property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for active throws at once, and active clears no mask bit because
                    // it is checked separately after the loop.
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                }
                1 -> {
                    sponsors = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unrecognized keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means bit 1 was cleared, that is, sponsors was given, so no default is
        // needed.
        if (mask0 == 0xfffffffd.toInt()) {
            return Banner(
                active = active ?: throw Util.missingProperty("active", "active", reader),
                sponsors = sponsors,
            )
        }
        // Missing properties fall back to the defaults of the synthetic constructor.
        val localConstructor: Constructor<Banner> = this.constructorRef
            ?: Banner::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // Reached when sponsors was absent, so mask0 stays -1; active is still checked first, so a
        // Banner missing it is never built.
        return localConstructor.newInstance(
            active ?: throw Util.missingProperty("active", "active", reader),
            sponsors,
            mask0,
            null,
        )
    }

    /**
     * Always writes both names; sponsors may be null, while a null Banner is rejected.
     */
    public override fun toJson(writer: JsonWriter, value_: Banner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("sponsors")
        nullableListOfStringAdapter.toJson(writer, value_.sponsors)
        writer.endObject()
    }
}
