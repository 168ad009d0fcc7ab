/*
 * Reads and writes AllMatchesTeaser.LegContext JSON. It chooses between the plain constructor and
 * Kotlin's synthetic defaults constructor according to whether "number" appeared.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AllMatchesTeaser_LegContextJsonAdapter(moshi: Moshi) : JsonAdapter<AllMatchesTeaser.LegContext>() {
    val options: JsonReader.Options = JsonReader.Options.of("number")

    val numberAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "number",
        )

    @Volatile
    private var constructorRef: Constructor<AllMatchesTeaser.LegContext>? = null

    override fun fromJson(reader: JsonReader): AllMatchesTeaser.LegContext? {
        var number: Int? = null
        // A clear bit 0 means "number" was read; a mask with all bits set (-1) tells the defaults
        // constructor to fill every defaulted parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    number = this.numberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // For {"number":2}, mask0 ends at 0xfffffffe (-2) and LegContext(2) is called directly.
        // For {}, mask0 stays -1 and the object is built by reflection with newInstance(null, -1,
        // null). A present JSON null still counts as seen.
        return if (mask0 == 0xfffffffe.toInt()) {
            AllMatchesTeaser.LegContext(number)
        } else {
            // The synthetic constructor takes the parameter, the mask and a marker. The lookup is
            // cached in the volatile field, and two threads racing here each store an equal
            // constructor.
            val c = constructorRef
                ?: AllMatchesTeaser.LegContext::class.java.getDeclaredConstructor(
                    Integer::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            c.newInstance(number, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AllMatchesTeaser.LegContext?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("number")
        this.numberAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(49) { append("GeneratedJsonAdapter(AllMatchesTeaser.LegContext)") }
    }
}
