/*
 * Reads and writes Legal as a JSON object with three nullable string keys, any of which may be
 * absent. fromJson records which keys appeared in a bit mask. When all three appeared, it calls
 * the constructor normally. Otherwise, it calls the defaults constructor through reflection so
 * absent keys get their declared defaults. That reflective constructor is looked up once and then
 * cached in constructorRef for later calls.
 */
package com.bradara.android.core.api.settings.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * // The generated code below is derived from this model class:
 * @JsonClass(generateAdapter = true)
 * class Legal(
 *     val termsAndConditionsTag: String? = null,
 *     val privacyPolicyTag: String? = null,
 *     val gdprArticleTag: String? = null
 * ) : Validatable
 * ```
 */
class LegalJsonAdapter(moshi: Moshi) : JsonAdapter<Legal>() {
    public override fun toString(): String = "GeneratedJsonAdapter(Legal)"

    private val options: JsonReader.Options = JsonReader.Options.of("termsAndConditionsTag",
            "privacyPolicyTag", "gdprArticleTag")

    /**
     * One nullable adapter serves all three keys, so a JSON null value is accepted and stored as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "termsAndConditionsTag")

    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads racing here
     * each do the lookup and store an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<Legal>? = null

    override fun fromJson(reader: JsonReader): Legal {
        var termsAndConditionsTag: String? = null
        var privacyPolicyTag: String? = null
        var gdprArticleTag: String? = null
        // Starts with every bit set; bit i is cleared when key i is read, even if its value is
        // JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    termsAndConditionsTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    privacyPolicyTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    gdprArticleTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: if all three keys are present, bits 0 to 2 are cleared, leaving 0xfffffff8. If
        // only privacyPolicyTag is present, the mask is 0xfffffffd, so bits 0 and 2 stay set and
        // the reflective branch runs.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Legal(
                    termsAndConditionsTag = termsAndConditionsTag,
                    privacyPolicyTag = privacyPolicyTag,
                    gdprArticleTag = gdprArticleTag
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Legal> = this.constructorRef ?:
                    Legal::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The mask's set bits tell the defaults constructor which parameters to replace with
            // their defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    termsAndConditionsTag, // 0
                    privacyPolicyTag, // 1
                    gdprArticleTag, // 2
                    mask, // 3
                    null // 4
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Legal?) {
        // A null Legal is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termsAndConditionsTag")
        nullableStringAdapter.toJson(writer, value.termsAndConditionsTag)
        writer.name("privacyPolicyTag")
        nullableStringAdapter.toJson(writer, value.privacyPolicyTag)
        writer.name("gdprArticleTag")
        nullableStringAdapter.toJson(writer, value.gdprArticleTag)
        writer.endObject()
    }
}
