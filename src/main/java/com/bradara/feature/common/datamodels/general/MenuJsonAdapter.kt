/*
 * Converts Menu to and from a JSON object with the keys overflow, entries and groups. overflow and
 * entries are required: fromJson rejects an explicit null as soon as it reads one and rejects a
 * missing key after the object ends. Only groups is tracked in the mask, because it alone has a
 * default. With groups present it uses the normal constructor, otherwise the reflective
 * default-arguments constructor cached in constructorRef.
 */
package com.bradara.feature.common.datamodels.general

import com.bradara.android.core.api.settings.model.Overflow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The JSON form of Menu, in the shape of the generated adapters. A property with a
 * default value takes it when its key is absent.
 */
class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
    private val options: JsonReader.Options = JsonReader.Options.of("overflow", "entries", "groups")

    private val overflowAdapter: JsonAdapter<Overflow> =
        moshi.adapter(Overflow::class.java, emptySet(), "overflow")

    private val entriesAdapter: JsonAdapter<List<MenuEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MenuEntry::class.java), emptySet(), "entries")

    private val groupsAdapter: JsonAdapter<List<MenuGroup>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MenuGroup::class.java), emptySet(), "groups")

    @Volatile
    private var constructorRef: Constructor<Menu>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Menu)"

    override fun fromJson(reader: JsonReader): Menu {
        var overflow: Overflow? = null
        var entries: List<MenuEntry>? = null
        var groups: List<MenuGroup>? = null
        // Only bit 2, for groups, is ever cleared here; the required keys need no bit because they
        // cannot be defaulted.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails here with unexpectedNull, while an absent key fails later with
                // missingProperty.
                0 -> overflow = overflowAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overflow", "overflow", reader)
                1 -> entries = entriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
                2 -> {
                    groups = groupsAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 2 cleared, meaning groups was read, possibly as null, so no default is
        // needed.
        if (mask == -5) {
            return Menu(
                overflow = overflow ?: throw Util.missingProperty("overflow", "overflow", reader),
                entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
                groups = groups
            )
        }
        // Reached when groups is absent; the mask stays -1, and the constructor's default for
        // groups replaces the null passed below.
        val localConstructor = constructorRef ?: Menu::class.java.getDeclaredConstructor(
            Overflow::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            overflow ?: throw Util.missingProperty("overflow", "overflow", reader),
            entries ?: throw Util.missingProperty("entries", "entries", reader),
            groups,
            mask,
            null,
        )
    }

    /**
     * Throws on a null Menu instead of writing JSON null; a caller that needs null written wraps
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Menu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overflow")
        overflowAdapter.toJson(writer, value_.overflow)
        writer.name("entries")
        entriesAdapter.toJson(writer, value_.entries)
        writer.name("groups")
        groupsAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
