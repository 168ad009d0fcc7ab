/*
 * Converts MenuGroup to and from JSON with Moshi. id is required and must be non-null, while title
 * and show each clear a mask bit when read. After the object ends, the mask decides whether the
 * primary constructor or a cached, reflectively found defaults-aware constructor builds the
 * result.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuGroupJsonAdapter(moshi: Moshi) : JsonAdapter<MenuGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "show")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, Language::class.java, String::class.java),
            emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "show")

    @Volatile
    private var constructorRef: Constructor<MenuGroup>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MenuGroup").append(')')
    }

    override fun fromJson(reader: JsonReader): MenuGroup {
        var id: String? = null
        var title: Map<Language, String>? = null
        var show: Boolean? = null
        // Bit 1 stands for title and bit 2 for show; a bit left set asks for that parameter's
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null id throws unexpectedNull here; a missing id throws
                    // missingProperty once the object has been read.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = nullableMapOfLanguageStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit JSON null stores null here rather than the default false,
                    // because the bit is still cleared.
                    show = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -7 is 0xfffffff9, with bits 1 and 2 clear, so both optional fields were present.
        // Example: {"id":"a"} leaves the mask at -1, and the reflective constructor fills in title
        // as null and show as false.
        if (mask == -7) {
            return MenuGroup(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    title = title,
                    show = show
            )
        }
        // Cached after the first lookup; the int and marker parameters take the mask and a null
        // placeholder.
        val localConstructor = constructorRef
                ?: MenuGroup::class.java.getDeclaredConstructor(String::class.java,
                        MutableMap::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), title, show, mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: MenuGroup?) {
        if (value == null) {
            // Callers holding a nullable MenuGroup must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        nullableMapOfLanguageStringAdapter.toJson(writer, value.title)
        writer.name("show")
        nullableBooleanAdapter.toJson(writer, value.show)
        writer.endObject()
    }
}
