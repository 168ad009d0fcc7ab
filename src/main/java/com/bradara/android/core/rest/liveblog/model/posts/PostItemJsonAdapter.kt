/*
 * Reads and writes PostItem JSON objects with the keys id, date, parts and isSticky. fromJson
 * records in a bit mask which keys appeared. When all four appear it calls the primary
 * constructor. Otherwise it calls the reflective default-arguments constructor, so PostItem's own
 * defaults fill the absent values. That constructor is looked up once and then cached.
 */
package com.bradara.android.core.rest.liveblog.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostItemJsonAdapter(moshi: Moshi) : JsonAdapter<PostItem>() {
    /**
     * selectName returns an index into this list, so the when branches 0 to 3 must follow this
     * order of keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "date", "parts", "isSticky"
    )
    /**
     * Also reads and writes date, since both are nullable strings.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Maps the JSON key parts onto the postHolders property.
     */
    private val postHoldersAdapter: JsonAdapter<List<PostHolder>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PostHolder::class.java), emptySet(), "postHolders"
    )
    private val isStickyAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isSticky"
    )
    @Volatile
    private var constructorRef: Constructor<PostItem>? = null

    override fun toString() = "GeneratedJsonAdapter(PostItem)"

    override fun fromJson(reader: JsonReader): PostItem {
        reader.beginObject()
        var idValue: String? = null
        var dateValue: String? = null
        var partsValue: List<PostHolder>? = null
        // Starts with all bits set, and each key found clears its own bit: id is bit 0, date bit
        // 1, parts bit 2 and isSticky bit 3.
        var mask0 = -1
        var propertiesValue: Boolean? = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and dropped, which leaves the reader on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    idValue = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    dateValue = idAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    partsValue = postHoldersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    propertiesValue = isStickyAdapter.fromJson(reader)
                    // An explicit JSON null for isSticky fails the read, because the property is a
                    // non-null Boolean.
                    if (propertiesValue == null) {
                        throw Util.unexpectedNull("isSticky", "isSticky", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 means bits 0 to 3 are all cleared, so every key was present. With only id and
        // isSticky present the mask ends as 0xFFFFFFF6, and bits 1 and 2 tell the constructor to
        // default date and parts.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            PostItem(
                id = idValue,
                date = dateValue,
                postHolders = partsValue,
                isSticky = propertiesValue!!
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor = constructorRef ?: PostItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask's set bits pick which arguments are replaced by defaults, and the trailing
            // null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                idValue,
                dateValue,
                partsValue,
                propertiesValue,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four keys in option order and reuses the child adapters that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value: PostItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("date")
        idAdapter.toJson(writer, value.date)
        writer.name("parts")
        postHoldersAdapter.toJson(writer, value.postHolders)
        writer.name("isSticky")
        isStickyAdapter.toJson(writer, value.isSticky)
        writer.endObject()
    }
}
