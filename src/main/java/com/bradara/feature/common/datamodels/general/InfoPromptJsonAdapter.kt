package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes InfoPrompt. "enabled" is required, and "content" may be absent or null.
 */
class InfoPromptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfoPrompt>() {
    /**
     * Caches the reflective constructor lookup. If two threads race here, each one only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InfoPrompt>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val nullableInfoPromptContentAdapter: JsonAdapter<InfoPromptContent?> =
        moshi.adapter(InfoPromptContent::class.java, emptySet(), "content")

    public override fun toString(): String = "GeneratedJsonAdapter(InfoPrompt)"

    override fun fromJson(reader: JsonReader): InfoPrompt {
        var enabled: Boolean? = null
        var content: InfoPromptContent? = null
        // Bit mask of parameters still left to defaults. It starts with all bits set, and bit 1
        // stands for content.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins.
            when (reader.selectName(options)) {
                -1 -> {

                    // Unknown keys are skipped along with their values rather than failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null "enabled" throws here. An absent one throws later as a
                    // missing property.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled",
                        "enabled", reader
                    )
                }
                1 -> {
                    content = nullableInfoPromptContentAdapter.fromJson(reader)
                    // Clears bit 1 even when the value read is null, so an explicit null is kept
                    // and no default is applied.
                    mask0 = mask0 and (0x2.inv())
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, meaning content was read. Then the plain constructor can be
        // called.
        if (mask0 == -3) {
            return InfoPrompt(
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
                content = content
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The constructor taking the mask and a marker, through which Kotlin fills each
                // parameter whose mask bit is set with its default.
                localConstructor = InfoPrompt::class.java.getDeclaredConstructor(
                    java.lang.Boolean.TYPE, InfoPromptContent::class.java, java.lang.Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            val arrayOfObject = arrayOfNulls<Any?>(4)
            if (enabled == null) {
                throw Util.missingProperty("enabled", "enabled", reader)
            }
            arrayOfObject[0] = enabled
            arrayOfObject[1] = content
            arrayOfObject[2] = Integer.valueOf(mask0)
            // The marker argument is always passed as null.
            arrayOfObject[3] = null
            val result = localConstructor.newInstance(*arrayOfObject)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: InfoPrompt?) {
        if (value_ == null) {
            // Null values are only handled through a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("enabled")
            booleanAdapter.toJson(writer, value_.enabled)
            writer.name("content")
            // Whether a null content appears in the output depends on the writer's serializeNulls
            // setting.
            nullableInfoPromptContentAdapter.toJson(writer, value_.content)
            writer.endObject()
        }
    }
}
