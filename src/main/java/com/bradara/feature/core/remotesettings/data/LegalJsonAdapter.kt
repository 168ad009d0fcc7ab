/*
 * Reads and writes Legal for Moshi and tracks which fields appeared in the JSON, so that absent
 * fields keep the data class defaults. fromJson clears one mask bit per field it reads. When all
 * three fields were present it calls the normal constructor. Otherwise it calls the defaults
 * constructor through reflection, found once and then cached.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LegalJsonAdapter(moshi: Moshi) : JsonAdapter<Legal>() {

    private val options: JsonReader.Options = JsonReader.Options.of("termsAndConditionsTag",
            "privacyPolicyTag", "gdprArticleTag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "termsAndConditionsTag")

    /**
     * Volatile lets a constructor found on one thread be seen by the others. If two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<Legal>? = null

    override fun fromJson(reader: JsonReader): Legal {
        reader.beginObject()
        var termsAndConditionsTag: String? = null
        var privacyPolicyTag: String? = null
        var gdprArticleTag: String? = null
        // All bits set means no field has been seen yet. Bits 0, 1 and 2 stand for the three
        // fields in the order they are declared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    termsAndConditionsTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    privacyPolicyTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    gdprArticleTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, meaning all three fields were read.
        // For example, JSON holding only privacyPolicyTag leaves mask at -3, so the else branch
        // runs.
        if (mask == 0xfffffff8.toInt()) {
            return Legal(
                    termsAndConditionsTag = termsAndConditionsTag,
                    privacyPolicyTag = privacyPolicyTag,
                    gdprArticleTag = gdprArticleTag
            )
        } else {
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // Looks up the Kotlin defaults constructor, which takes the three values, an int
                // mask and a marker. Each set bit makes that parameter take its declared default.
                localConstructor = Legal::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(termsAndConditionsTag, privacyPolicyTag,
                    gdprArticleTag, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Legal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("termsAndConditionsTag")
        nullableStringAdapter.toJson(writer, value_.termsAndConditionsTag)
        writer.name("privacyPolicyTag")
        nullableStringAdapter.toJson(writer, value_.privacyPolicyTag)
        writer.name("gdprArticleTag")
        nullableStringAdapter.toJson(writer, value_.gdprArticleTag)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Legal)"
    }
}
